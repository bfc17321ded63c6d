package unnamed;

import androidx.lifecycle.Observer;

import com.zalmedex.viatv.ott.data.response.Profile;
import com.zalmedex.viatv.ott.data.response.User;
import com.zalmedex.viatv.ott.ui.dashboard.livetv.LiveTVPlayerActivity;

import app.ui.base.AppUtils;

/**
 * Type 0 stores the active profile id and type 1 stores the user id. Other types throw. Null
 * values leave the activity fields unchanged.
 */
public final class LiveTvPlayerObserver<T> implements Observer<T> {
    // Selects which of the activity's LiveData streams this observer handles.
    public final int type;
    public final Object target;

    public LiveTvPlayerObserver(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(T t) {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                User user = (User) t;
                AppUtils.log(AppUtils.getTag((LiveTVPlayerActivity) this.target) + "@@live tv player user: " + user);
                // The user id is stored as text, so id 42 becomes "42".
                if (user != null) {
                    ((LiveTVPlayerActivity) this.target).userId = String.valueOf(user.getUserId());
                }
            } else {
                throw null;
            }
        } else {
            Profile profile = (Profile) t;
            AppUtils.log(AppUtils.getTag((LiveTVPlayerActivity) this.target) + "@@live tv player profile active: " + profile);
            if (profile != null) {
                ((LiveTVPlayerActivity) this.target).profileId = profile.getId();
            }
        }
    }
}
