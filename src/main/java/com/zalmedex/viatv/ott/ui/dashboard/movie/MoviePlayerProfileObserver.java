/*
 * Copies the active profile id and the user id from LiveData into MoviePlayerActivity. Kind 0
 * reads a Profile and kind 1 a User, and each value is logged first.
 */
package com.zalmedex.viatv.ott.ui.dashboard.movie;

import app.ui.base.AppUtils;
import com.zalmedex.viatv.ott.data.response.Profile;
import com.zalmedex.viatv.ott.data.response.User;

import androidx.lifecycle.Observer;

public final class MoviePlayerProfileObserver<T> implements Observer<T> {
    // Selects what is observed: 0 active profile, 1 user.
    public final int kind;
    public final Object owner;

    public MoviePlayerProfileObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T value) {
        int kind = this.kind;
        if (kind == 0) {
            Profile profile = (Profile) value;
            AppUtils.log(AppUtils.getTag((MoviePlayerActivity) this.owner) + "@@movie player profile active: " + profile);
            // A null profile leaves the activity's previous profile id in place.
            if (profile != null) {
                ((MoviePlayerActivity) this.owner).setProfileId(profile.getId());
            }
        } else if (kind == 1) {
            User user = (User) value;
            AppUtils.log(AppUtils.getTag((MoviePlayerActivity) this.owner) + "@@movie tv player user: " + user);
            // A null user keeps the old userId; otherwise it holds the user id as text.
            if (user != null) {
                ((MoviePlayerActivity) this.owner).setUserId(String.valueOf(user.getUserId()));
            }
        } else {
            // Any kind other than 0 or 1 raises a NullPointerException.
            throw null;
        }
    }
}
