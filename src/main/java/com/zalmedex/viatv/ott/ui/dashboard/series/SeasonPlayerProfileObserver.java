/*
 * Handles LiveData updates for a series season player activity, selected by type: 0 logs the
 * profile-in-use response, 1 reacts to an error response and 2 logs the loading flag. Only the
 * error branch acts on the screen; the other two just write to the log. The target is cast to
 * SeriesSeasonPlayerActivity and passed directly as the context for toasts, alerts and the
 * navigators.
 */
package com.zalmedex.viatv.ott.ui.dashboard.series;

import androidx.lifecycle.Observer;

import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;
import com.zalmedex.viatv.ott.data.response.ProfileDataInUseDataResponse;

import app.ui.common.LoginNavigator;
import app.ui.common.ProfileNavigator;
import app.ui.base.AppUtils;

public final class SeasonPlayerProfileObserver<T> implements Observer<T> {
    // Selects which of the activity's LiveData streams this observer handles.
    public final int type;
    public final Object target;

    public SeasonPlayerProfileObserver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(T value) {
        int observerType = this.type;
        if (observerType != 0) {
            if (observerType == 1) {
                ErrorDataResponse errorDataResponse = (ErrorDataResponse) value;
                AppUtils.log(AppUtils.getTag((SeriesSeasonPlayerActivity) this.target) + "@@series player showError " + errorDataResponse);
                if (errorDataResponse != null) {
                    // Status 401 or 402 swaps the message for a fixed re-login notice, toasts it
                    // and opens the login screen. 405 toasts the server message and opens the
                    // profile screen. 503 shows an alert. Any other status is only logged.
                    if (errorDataResponse.getStatusCode() == 402 || errorDataResponse.getStatusCode() == 401) {
                        errorDataResponse.setMessage("You haven't used Streamly in a while. Please log in to the app to access our content. Thank You");
                        AppUtils.showToast((SeriesSeasonPlayerActivity) this.target, errorDataResponse.getMessage());
                        new LoginNavigator((SeriesSeasonPlayerActivity) this.target).openLogin();
                    } else if (errorDataResponse.getStatusCode() == 405) {
                        AppUtils.showToast((SeriesSeasonPlayerActivity) this.target, errorDataResponse.getMessage());
                        new ProfileNavigator((SeriesSeasonPlayerActivity) this.target).openProfile();
                    } else if (errorDataResponse.getStatusCode() == 503) {
                        AppUtils.showAlert((SeriesSeasonPlayerActivity) this.target, errorDataResponse.getMessage());
                    }
                }
            } else if (observerType == 2) {
                Boolean isLoading = (Boolean) value;
                AppUtils.log(AppUtils.getTag((SeriesSeasonPlayerActivity) this.target) + "@@series player showLoading " + isLoading);
            } else {
                // A type outside 0 to 2 throws NullPointerException.
                throw null;
            }
        } else {
            // The cast is the only check on this value; the response, null or not, is just logged.
            ProfileDataInUseDataResponse profileDataInUseDataResponse = (ProfileDataInUseDataResponse) value;
            AppUtils.log(AppUtils.getTag((SeriesSeasonPlayerActivity) this.target) + "@@series player profile " + profileDataInUseDataResponse);
        }
    }
}
