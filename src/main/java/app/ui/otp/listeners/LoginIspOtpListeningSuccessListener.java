/*
 * Logs the success of the ISP OTP screen's listening task as the activity's tag followed by
 * LISTENING_SUCCESS.
 */
package app.ui.otp.listeners;

import app.ui.base.AppUtils;

import com.google.android.gms.tasks.OnSuccessListener;

import com.zalmedex.viatv.ott.ui.otp.LoginISPOTPActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginIspOtpListeningSuccessListener implements OnSuccessListener<Object> {
    public final LoginISPOTPActivity activity;

    @Override
    public final void onSuccess(Object result) {
        LoginISPOTPActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppUtils.log(Intrinsics.stringPlus(AppUtils.getTag(activity), "LISTENING_SUCCESS"));
    }

    public LoginIspOtpListeningSuccessListener(LoginISPOTPActivity activity) {
        this.activity = activity;
    }
}
