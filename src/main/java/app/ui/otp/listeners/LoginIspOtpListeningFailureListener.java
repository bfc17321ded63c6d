/*
 * Logs a failure of the ISP OTP screen's listening task as the activity's tag followed by
 * LISTENING_FAILURE.
 */
package app.ui.otp.listeners;

import app.ui.base.AppUtils;

import com.google.android.gms.tasks.OnFailureListener;

import com.zalmedex.viatv.ott.ui.otp.LoginISPOTPActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginIspOtpListeningFailureListener implements OnFailureListener {
    public final LoginISPOTPActivity activity;

    @Override
    public final void onFailure(Exception exc) {
        LoginISPOTPActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The exception must be non-null, but it is neither logged nor rethrown; only the fixed
        // marker is written.
        Intrinsics.checkNotNullParameter(exc, "it");
        AppUtils.log(Intrinsics.stringPlus(AppUtils.getTag(activity), "LISTENING_FAILURE"));
    }

    public LoginIspOtpListeningFailureListener(LoginISPOTPActivity activity) {
        this.activity = activity;
    }
}
