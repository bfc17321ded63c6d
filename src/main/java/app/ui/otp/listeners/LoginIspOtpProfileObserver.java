/*
 * Watches a Boolean profile-active value for the ISP OTP login screen and starts the next screen
 * from it. The dashboard starts when the value is true, and the profile screen starts otherwise.
 */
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

    @Override
    public final void onChanged(T value) {
        // A value that is not a Boolean throws ClassCastException here. A null value is logged as
        // "null" first and then fails the check below.
        Boolean isProfileActive = (Boolean) value;
        AppUtils.log(AppUtils.getTag(this.activity) + "@@login isp otp profile active: " + isProfileActive);
        Intrinsics.checkNotNullExpressionValue(isProfileActive, "it");
        // An active profile goes straight to the dashboard, otherwise the profile screen is shown
        if (isProfileActive.booleanValue()) {
            LoginISPOTPActivity loginISPOTPActivity = this.activity;
            loginISPOTPActivity.startActivity(DashboardActivity.createIntent(loginISPOTPActivity));
            return;
        }
        LoginISPOTPActivity loginISPOTPActivity = this.activity;
        // ProfileActivity receives "Activity" as its second intent argument. Neither branch here
        // finishes the OTP activity.
        loginISPOTPActivity.startActivity(ProfileActivity.createIntent(loginISPOTPActivity, "Activity"));
    }
}
