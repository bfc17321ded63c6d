/*
 * Observes profile-in-use, error and loading values for MoviePlayerActivity, with the kind picking
 * which one. The profile-in-use response and the loading flag are only logged. For errors, 401 or
 * 402 replaces the message with fixed text, toasts it and opens login. 405 toasts the server
 * message and opens the profile screen, and 503 shows the service-unavailable notice.
 */
package com.zalmedex.viatv.ott.ui.dashboard.movie;

import app.ui.base.AppUtils;
import app.ui.common.LoginNavigator;
import app.ui.common.ProfileNavigator;
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;
import com.zalmedex.viatv.ott.data.response.ProfileDataInUseDataResponse;

import androidx.lifecycle.Observer;

public final class MoviePlayerProfileInUseObserver<T> implements Observer<T> {
    // Selects what is observed: 0 profile in use, 1 error, 2 loading state.
    public final int kind;
    public final Object owner;

    public MoviePlayerProfileInUseObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T value) {
        int kind = this.kind;
        // Nothing besides the log uses the response, so this kind leaves the activity's state
        // unchanged.
        if (kind == 0) {
            ProfileDataInUseDataResponse response = (ProfileDataInUseDataResponse) value;
            AppUtils.log(AppUtils.getTag((MoviePlayerActivity) this.owner) + "@@movie player profile " + response);
        } else if (kind == 1) {
            ErrorDataResponse error = (ErrorDataResponse) value;
            AppUtils.log(AppUtils.getTag((MoviePlayerActivity) this.owner) + "@@movie player showError " + error);
            // Unlike the other error observers there is no fallback: any other status code is only
            // logged, and so is a null error.
            if (error != null) {
                if (error.getStatusCode() == 402 || error.getStatusCode() == 401) {
                    error.setMessage("You haven't used Orbit Play in a while. Please log in to the app to access our content. Thank You");
                    AppUtils.showToast((MoviePlayerActivity) this.owner, error.getMessage());
                    new LoginNavigator((MoviePlayerActivity) this.owner).openLogin();
                } else if (error.getStatusCode() == 405) {
                    AppUtils.showToast((MoviePlayerActivity) this.owner, error.getMessage());
                    new ProfileNavigator((MoviePlayerActivity) this.owner).openProfile();
                } else if (error.getStatusCode() == 503) {
                    AppUtils.showServiceUnavailable((MoviePlayerActivity) this.owner, error.getMessage());
                }
            }
        } else if (kind == 2) {
            AppUtils.log(AppUtils.getTag((MoviePlayerActivity) this.owner) + "@@movie player showLoading " + ((Boolean) value));
        } else {
            // Any kind other than 0, 1 or 2 raises a NullPointerException.
            throw null;
        }
    }
}
