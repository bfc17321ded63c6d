/*
 * Resends the ISP OTP on tap by calling getLogin on the login view model with a LoginDataRequest
 * built from the activity's customer id and the fixed type "isp".
 */
package app.ui.otp.listeners;

import android.view.View;

import com.zalmedex.viatv.ott.data.request.LoginDataRequest;
import com.zalmedex.viatv.ott.ui.otp.LoginISPOTPActivity;


import app.viewmodel.LoginViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class LoginIspOtpResendListener implements View.OnClickListener {
    public final LoginISPOTPActivity activity;

    @Override
    public final void onClick(View view) {
        LoginISPOTPActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        LoginViewModel loginViewModel = activity.getViewModel();
        // customerId is read at tap time, so the current field value is sent; it is not checked
        // for null here.
        String customerId = activity.customerId;
        loginViewModel.getLogin(new LoginDataRequest(customerId, "isp"));
    }

    public LoginIspOtpResendListener(LoginISPOTPActivity activity) {
        this.activity = activity;
    }
}
