/*
 * Handles the validate tap on the ISP OTP screen. It hides the keyboard and checks the PinView
 * code with AppUtils.isPinValid. For a valid code it sends a LoginUserDataRequest, holding the
 * activity's customerId and the typed code, to the LoginViewModel. The request runs as a
 * GetLoginOTPCoroutine in the view model's scope after loading is set to true. An invalid code
 * stops after the log line.
 */
package app.ui.otp.listeners;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.base.AppUtils;

import com.chaos.view.PinView;
import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.request.LoginUserDataRequest;
import com.zalmedex.viatv.ott.ui.otp.LoginISPOTPActivity;

import java.util.Objects;

import app.viewmodel.GetLoginOTPCoroutine;
import app.viewmodel.LoginViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

public final class LoginIspOtpValidateListener implements View.OnClickListener {
    public final LoginISPOTPActivity activity;

    @Override
    public final void onClick(View view) {
        LoginISPOTPActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The lookups go through the activity's content view. If the root or pin view id is
        // missing, its check throws and the tap ends there.
        ConstraintLayout constraintLayout = (ConstraintLayout) activity.findViewById(R.id.root_login_isp_otp);
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "root_login_isp_otp");
        // Called with false before the code is checked, so it runs for valid and invalid codes.
        AppUtils.setKeyboardVisible(constraintLayout, activity, false);
        PinView pinView = (PinView) activity.findViewById(R.id.text_view_login_isp_otp_code);
        Intrinsics.checkNotNullExpressionValue(pinView, "text_view_login_isp_otp_code");
        // Only this first result decides whether a request is sent.
        boolean isPinValid = AppUtils.isPinValid(pinView);
        // The log line has the tag, the first result and a second check on a fresh lookup, for
        // example "<tag>Is validated? :true --true".
        StringBuilder logLine = new StringBuilder();
        logLine.append(AppUtils.getTag(activity));
        logLine.append("Is validated? :");
        logLine.append(isPinValid);
        logLine.append(" --");
        PinView loggedPinView = (PinView) activity.findViewById(R.id.text_view_login_isp_otp_code);
        Intrinsics.checkNotNullExpressionValue(loggedPinView, "text_view_login_isp_otp_code");
        logLine.append(AppUtils.isPinValid(loggedPinView));
        AppUtils.log(logLine.toString());
        // An invalid code ends here; a valid one writes a second log line of the same shape.
        if (isPinValid) {
            StringBuilder validatedLogLine = new StringBuilder();
            validatedLogLine.append(AppUtils.getTag(activity));
            validatedLogLine.append("Is validated? :");
            validatedLogLine.append(isPinValid);
            validatedLogLine.append(" --");
            PinView validatedPinView = (PinView) activity.findViewById(R.id.text_view_login_isp_otp_code);
            Intrinsics.checkNotNullExpressionValue(validatedPinView, "text_view_login_isp_otp_code");
            validatedLogLine.append(AppUtils.isPinValid(validatedPinView));
            AppUtils.log(validatedLogLine.toString());
            LoginViewModel loginViewModel = activity.getViewModel();
            // The code is read from the PinView once more. String.valueOf turns null text into
            // "null".
            LoginUserDataRequest loginUserDataRequest = new LoginUserDataRequest(activity.customerId, String.valueOf(((PinView) activity.findViewById(R.id.text_view_login_isp_otp_code)).getText()));
            Objects.requireNonNull(loginViewModel);
            Intrinsics.checkNotNullParameter(loginUserDataRequest, "loginUserDataRequest");
            // Loading goes to true before the coroutine is launched, on the click's main thread,
            // as setValue requires.
            loginViewModel.loading.setValue(Boolean.TRUE);
            // The coroutine is tied to the view model's scope and is cancelled only when that view
            // model is cleared.
            AppUtils.launch(ViewModelKt.getViewModelScope(loginViewModel), null, 0, new GetLoginOTPCoroutine(loginViewModel, loginUserDataRequest, null), 3, null);
        }
    }

    public LoginIspOtpValidateListener(LoginISPOTPActivity activity) {
        this.activity = activity;
    }
}
