/*
 * Observes the active profile for the series fragment, logging each value and copying a non-null
 * profile's id into the fragment's profileId.
 */
package app.series.player;

import app.ui.base.AppUtils;
import com.zalmedex.viatv.ott.data.response.Profile;

import androidx.lifecycle.Observer;

public final class SeriesActiveProfileObserver<T> implements Observer<T> {

    public final SeriesFragment fragment;

    public SeriesActiveProfileObserver(SeriesFragment seriesFragment) {
        this.fragment = seriesFragment;
    }

    @Override
    public final void onChanged(T value) {
        // The cast is unchecked, so a non-Profile value throws ClassCastException. A null is still
        // logged and leaves profileId unchanged.
        Profile profile = (Profile) value;
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.getTag(this.fragment));
        sb.append("@@series profile active: ");
        sb.append(profile);
        AppUtils.log(sb.toString());
        if (profile != null) {
            this.fragment.profileId = profile.getId();
        }
    }
}
