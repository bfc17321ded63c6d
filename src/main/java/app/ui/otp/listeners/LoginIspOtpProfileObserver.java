package app.ui.otp.listeners;

import app.ui.base.AppUtils;

import com.zalmedex.viatv.ott.ui.dashboard.DashboardActivity;
import com.zalmedex.viatv.ott.ui.otp.LoginISPOTPActivity;
import com.zalmedex.viatv.ott.ui.profile.ProfileActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class LoginIspOtpProfileObserver<T> implements Observer<T> {
    public final LoginISPOTPActivity activity;

    public LoginIspOtpProfileObserver(LoginISPOTPActivity activity) {
        this.activity = activity;
    }

    /**
     * Expects a Boolean profile-active flag. Any other type fails the cast, and a null value fails
     * at the booleanValue call at the latest.
     */
    @Override
    public final void onChanged(T t) {
        Boolean bool = (Boolean) t;
        AppUtils.log(AppUtils.getTag(this.activity) + "@@login isp otp profile active: " + bool);
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // An active profile goes straight to the dashboard, otherwise the profile screen is shown
        if (bool.booleanValue()) {
            LoginISPOTPActivity loginISPOTPActivity = this.activity;
            loginISPOTPActivity.startActivity(DashboardActivity.createIntent(loginISPOTPActivity));
            return;
        }
        LoginISPOTPActivity loginISPOTPActivity2 = this.activity;
        loginISPOTPActivity2.startActivity(ProfileActivity.createIntent(loginISPOTPActivity2, "Activity"));
    }
}
