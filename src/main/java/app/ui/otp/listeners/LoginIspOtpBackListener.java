package app.ui.otp.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.zalmedex.viatv.ott.ui.otp.LoginISPOTPActivity;

public final class LoginIspOtpBackListener implements View.OnClickListener {
    public final LoginISPOTPActivity activity;

    @Override
    public final void onClick(View view) {
        // Hands the OTP screen's back control to the activity's l field; this listener never
        // finishes the activity itself.
        ComponentActivity activity = this.activity;
        int defaultState = LoginISPOTPActivity.DEFAULT_STATE;
        s0.t.c.h.e(activity, "this$0");
        activity.l.a();
    }

    public LoginIspOtpBackListener(LoginISPOTPActivity activity) {
        this.activity = activity;
    }
}
