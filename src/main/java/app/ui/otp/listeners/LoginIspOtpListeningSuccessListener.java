package app.ui.otp.listeners;

import app.ui.base.AppUtils;

import com.zalmedex.viatv.ott.ui.otp.LoginISPOTPActivity;

public final class LoginIspOtpListeningSuccessListener implements p0.d.a.c.l.f {
    public final LoginISPOTPActivity activity;

    /**
     * Only logs LISTENING_SUCCESS under the activity's tag. The Void result carries nothing, and
     * the screen state stays as it was.
     */
    @Override
    public final void b(Object o) {
        LoginISPOTPActivity activity = this.activity;
        Void result = (Void) o;
        int defaultState = LoginISPOTPActivity.DEFAULT_STATE;
        s0.t.c.h.e(activity, "this$0");
        AppUtils.log(s0.t.c.h.j(AppUtils.getTag(activity), "LISTENING_SUCCESS"));
    }

    public LoginIspOtpListeningSuccessListener(LoginISPOTPActivity activity) {
        this.activity = activity;
    }
}
