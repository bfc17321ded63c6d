package app.ui.otp.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

import com.zalmedex.viatv.ott.ui.otp.LoginISPOTPActivity;

public final class LoginIspOtpBackListener implements View.OnClickListener {
    public final LoginISPOTPActivity activity;

    @Override
    public final void onClick(View view) {
        // Hands the OTP screen's back control to the activity's back dispatcher; this listener never
        // finishes the activity itself.
        ComponentActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    public LoginIspOtpBackListener(LoginISPOTPActivity activity) {
        this.activity = activity;
    }
}
