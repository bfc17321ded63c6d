/*
 * Copies the signed-in user's id and the active profile's id into fields of a live TV player
 * activity as their LiveData streams emit. Kind 0 takes a Profile and stores its id in profileId.
 * Kind 1 takes a User and stores its user id, converted to a String, in userId. A null value is
 * logged and leaves the field unchanged.
 */
package com.zalmedex.viatv.ott.ui.dashboard.livetv;

import androidx.lifecycle.Observer;

import com.zalmedex.viatv.ott.data.response.Profile;
import com.zalmedex.viatv.ott.data.response.User;

import app.ui.base.AppUtils;

public final class LiveTVPlayerProfileObserver<T> implements Observer<T> {
    // Selects which of the activity's LiveData streams this observer handles.
    public final int kind;
    public final Object owner;

    public LiveTVPlayerProfileObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T value) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind == 1) {
                User user = (User) value;
                AppUtils.log(AppUtils.getTag((LiveTVPlayerActivity) this.owner) + "@@live tv player user: " + user);
                if (user != null) {
                    ((LiveTVPlayerActivity) this.owner).userId = String.valueOf(user.getUserId());
                }
            } else {
                // Any other kind throws NullPointerException.
                throw null;
            }
        } else {
            Profile profile = (Profile) value;
            AppUtils.log(AppUtils.getTag((LiveTVPlayerActivity) this.owner) + "@@live tv player profile active: " + profile);
            if (profile != null) {
                ((LiveTVPlayerActivity) this.owner).profileId = profile.getId();
            }
        }
    }
}
