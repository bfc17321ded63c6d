package app.ui.otp.listeners;

import app.ui.base.AppUtils;

import com.zalmedex.viatv.ott.ui.otp.LoginISPOTPActivity;

public final class LoginIspOtpListeningFailureListener implements p0.d.a.c.l.e {
    public final LoginISPOTPActivity activity;

    /**
     * Logs only the tag and LISTENING_FAILURE. The exception's message is not written anywhere,
     * and the screen state stays unchanged.
     */
    @Override
    public final void d(Exception exc) {
        LoginISPOTPActivity activity = this.activity;
        int defaultState = LoginISPOTPActivity.DEFAULT_STATE;
        s0.t.c.h.e(activity, "this$0");
        s0.t.c.h.e(exc, "it");
        AppUtils.log(s0.t.c.h.j(AppUtils.getTag(activity), "LISTENING_FAILURE"));
    }

    public LoginIspOtpListeningFailureListener(LoginISPOTPActivity activity) {
        this.activity = activity;
    }
}
