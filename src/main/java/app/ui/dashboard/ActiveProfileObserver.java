/*
 * Keeps the dashboard's active profile and toolbar picture in step with a profile stream. Each
 * non-null value is stored on the activity, and its picture is loaded into the toolbar image, with
 * placeholder_profile passed for both fallback images.
 */
package app.ui.dashboard;

import androidx.lifecycle.Observer;

import app.ui.base.AppUtils;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.response.Profile;
import com.zalmedex.viatv.ott.ui.dashboard.DashboardActivity;

public final class ActiveProfileObserver<T> implements Observer<T> {
    public final DashboardActivity activity;

    @Override
    public final void onChanged(T value) {
        Profile profile = (Profile) value;
        AppUtils.log(AppUtils.getTag(this.activity) + "@@profile profile active: " + profile);
        // A null value is logged above but otherwise ignored, so the previous profile and picture
        // stay.
        if (profile != null) {
            this.activity.activeProfile = profile;
            ShapeableImageView imageViewProfile =
                    (ShapeableImageView) this.activity.findViewById(R.id.app_bar_dashboard_toolbar_profile);
            String baseUrl = this.activity.getString(R.string.BASE_URL);
            Profile activeProfile = this.activity.activeProfile;
            // The URL is the BASE_URL string followed directly by the picture value, with no
            // separator added.
            AppUtils.loadImage(imageViewProfile, baseUrl + activeProfile.getPicture(), R.drawable.placeholder_profile,
                    R.drawable.placeholder_profile);
        }
    }

    public ActiveProfileObserver(DashboardActivity activity) {
        this.activity = activity;
    }
}
