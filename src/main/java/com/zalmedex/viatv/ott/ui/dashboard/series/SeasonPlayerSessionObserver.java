/*
 * Copies the active profile id and the user id from LiveData into SeriesSeasonPlayerActivity. Kind
 * 0 reads a Profile and kind 1 a User, and each is logged before use.
 */
package com.zalmedex.viatv.ott.ui.dashboard.series;

import app.ui.base.AppUtils;
import com.zalmedex.viatv.ott.data.response.Profile;
import com.zalmedex.viatv.ott.data.response.User;

import androidx.lifecycle.Observer;

public final class SeasonPlayerSessionObserver<T> implements Observer<T> {
    // Selects what is observed: 0 active profile, 1 user.
    public final int kind;
    public final Object owner;

    public SeasonPlayerSessionObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T value) {
        int observerKind = this.kind;
        if (observerKind == 0) {
            Profile profile = (Profile) value;
            AppUtils.log(AppUtils.getTag((SeriesSeasonPlayerActivity) this.owner) + "@@series player profile active: " + profile);
            // A null profile leaves the previous profile id unchanged.
            if (profile != null) {
                ((SeriesSeasonPlayerActivity) this.owner).setProfileId(profile.getId());
            }
        } else if (observerKind == 1) {
            User user = (User) value;
            AppUtils.log(AppUtils.getTag((SeriesSeasonPlayerActivity) this.owner) + "@@series player user: " + user);
            // A null user keeps the old user id; otherwise the id is stored as text through
            // String.valueOf.
            if (user != null) {
                ((SeriesSeasonPlayerActivity) this.owner).setUserId(String.valueOf(user.getUserId()));
            }
        } else {
            // Any kind other than 0 or 1 raises a NullPointerException.
            throw null;
        }
    }
}
