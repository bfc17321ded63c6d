package app.login.ui;

import android.content.Intent;

import com.zalmedex.viatv.ott.ui.dashboard.DashboardActivity;
import com.zalmedex.viatv.ott.ui.login.LoginUserActivity;
import com.zalmedex.viatv.ott.ui.profile.ProfileActivity;

import app.ui.base.AppUtils;
import androidx.lifecycle.Observer;

/**
 * An implementation of {@link Observer} that opens {@link DashboardActivity} if the profile is active
 * or {@link ProfileActivity} otherwise.
 */
public final class ProfileActiveObserver<T> implements Observer<T> {
    public final LoginUserActivity activity;

    /**
     * Constructs a new instance of {@link ProfileActiveObserver}, given an {@link LoginUserActivity}.
     *
     * @param activity The {@link LoginUserActivity}.
     */
    public ProfileActiveObserver(LoginUserActivity activity) {
        this.activity = activity;
    }

    /**
     * Each emission starts a new activity: the dashboard when true, otherwise the profile screen
     * with the "Activity" argument.
     */
    @Override
    public final void onChanged(T value) {
        boolean isProfileActive;
        AppUtils.log(AppUtils.getTag(activity) + "@@login user profile active: " + value);
        // The value must be a Boolean. Any other type fails the cast, and null fails unboxing with
        // a NullPointerException.
        isProfileActive = (Boolean) value;
        Intent intent;
        if (isProfileActive) {
            intent = DashboardActivity.createIntent(this.activity);
        } else {
            intent = ProfileActivity.createIntent(this.activity, "Activity");
        }
        this.activity.startActivity(intent);
    }
}
