/*
 * Observes the active profile for LiveTVFragment and copies its id into the fragment's profileId,
 * which is sent with each channel selection.
 */
package app.livetv.player;

import androidx.lifecycle.Observer;

import com.zalmedex.viatv.ott.data.response.Profile;

import app.ui.base.AppUtils;

public final class ProfileIdObserver<T> implements Observer<T> {
    public final LiveTVFragment fragment;

    public ProfileIdObserver(LiveTVFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T value) {
        Profile profile = (Profile) value;
        AppUtils.log(AppUtils.getTag(this.fragment) + "@@live tv profile: " + profile);
        // A null profile is logged but leaves profileId unchanged.
        if (profile != null) {
            this.fragment.profileId = profile.getId();
        }
    }
}
