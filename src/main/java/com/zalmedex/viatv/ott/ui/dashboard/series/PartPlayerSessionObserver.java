package com.zalmedex.viatv.ott.ui.dashboard.series;

import com.zalmedex.viatv.ott.data.response.Profile;
import com.zalmedex.viatv.ott.data.response.User;

import app.ui.base.AppUtils;

import androidx.lifecycle.Observer;

/**
 * The owner must be a SeriesPartPlayerActivity. Type 0 takes the active Profile and stores its id
 * in profileId. Type 1 takes the User and stores its id as text in userId. Other types throw.
 * A null value leaves the earlier field value unchanged.
 */
public final class PartPlayerSessionObserver<T> implements Observer<T> {
    public final int type;
    public final Object owner;

    public PartPlayerSessionObserver(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T value) {
        StringBuilder stringBuilder;
        int observerType = this.type;
        if (observerType != 0) {
            if (observerType != 1) {
                throw null;
            }
            User userResponse = (User) value;
            stringBuilder = new StringBuilder();
            stringBuilder.append(AppUtils.getTag((SeriesPartPlayerActivity) this.owner));
            stringBuilder.append("@@series player user: ");
            stringBuilder.append(userResponse);
            AppUtils.log(stringBuilder.toString());
            if (userResponse != null) {
                ((SeriesPartPlayerActivity) this.owner).setUserId(String.valueOf(userResponse.getUserId()));
            }
        } else {
            Profile profileResponse = (Profile) value;
            stringBuilder = new StringBuilder();
            stringBuilder.append(AppUtils.getTag((SeriesPartPlayerActivity) this.owner));
            stringBuilder.append("@@series player profile active: ");
            stringBuilder.append(profileResponse);
            AppUtils.log(stringBuilder.toString());
            if (profileResponse != null) {
                ((SeriesPartPlayerActivity) this.owner).setProfileId(profileResponse.getId());
            }
        }
    }
}
