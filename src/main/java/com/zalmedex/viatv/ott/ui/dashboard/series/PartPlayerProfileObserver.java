/*
 * Routes LiveData updates for the series player screen by an integer type fixed at construction.
 * Type 0 logs the profile in use, type 1 logs an error and acts on its HTTP status, and type 2
 * logs the loading flag. The target is cast to SeriesPartPlayerActivity at each use, so it must be
 * that activity whichever type is chosen. Statuses 401 and 402 lead to login, 405 to profile
 * selection and 503 to a service-unavailable notice. Other statuses and null errors are only
 * logged.
 */
package com.zalmedex.viatv.ott.ui.dashboard.series;

import androidx.lifecycle.Observer;
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;
import com.zalmedex.viatv.ott.data.response.ProfileDataInUseDataResponse;

import app.ui.base.AppUtils;
import app.ui.common.LoginNavigator;
import app.ui.common.ProfileNavigator;

/**
 * Observer for the series player; the observer type selects which stream
 * (profile in use, error or loading state) is handled.
 */
public final class PartPlayerProfileObserver<T> implements Observer<T> {
    /**
     * Chooses the branch of onChanged; 0, 1 and 2 are handled, and any other value reaches the
     * default branch.
     */
    public final int observerType;
    /**
     * Kept as Object and cast inside each branch, so a target of another class fails with
     * ClassCastException on the first update.
     */
    public final Object target;

    @Override
    public final void onChanged(T value) {
        int type = this.observerType;
        Object activity = this.target;
        switch (type) {
            case 0:
                ProfileDataInUseDataResponse profileDataInUseDataResponse = (ProfileDataInUseDataResponse) value;
                AppUtils.log(AppUtils.getTag((SeriesPartPlayerActivity) activity) +
                        "@@series player profile " + profileDataInUseDataResponse);
                return;
            case 1:
                ErrorDataResponse errorDataResponse = (ErrorDataResponse) value;
                AppUtils.log(AppUtils.getTag((SeriesPartPlayerActivity) activity) +
                        "@@series player showError " + errorDataResponse);
                if (errorDataResponse != null) {
                    // 401 and 402 share the re-login path, and the message is overwritten before
                    // the toast, so the user sees the fixed text rather than the server's.
                    if (errorDataResponse.getStatusCode() == 402 ||
                            errorDataResponse.getStatusCode() == 401) {
                        errorDataResponse.setMessage(
                                "You haven't used StreamBox in a while. Please log in to the app to access our content. Thank You");
                        AppUtils.showToast((SeriesPartPlayerActivity) activity,
                                errorDataResponse.getMessage());
                        new LoginNavigator((SeriesPartPlayerActivity) activity).openLogin();
                        return;
                    } else if (errorDataResponse.getStatusCode() ==
                            405) {
                        // 405 keeps the server's message and sends the user to profile selection
                        // instead of login.
                        AppUtils.showToast((SeriesPartPlayerActivity) activity,
                                errorDataResponse.getMessage());
                        new ProfileNavigator((SeriesPartPlayerActivity) activity).openProfile();
                        return;
                    } else if (errorDataResponse.getStatusCode() ==
                            503) {
                        // 503 neither navigates nor toasts; the server message is passed to the
                        // service-unavailable display.
                        AppUtils.showServiceUnavailable((SeriesPartPlayerActivity) activity,
                                errorDataResponse.getMessage());
                        return;
                    }
                    // Any other status, such as 500, is logged above but shown nowhere on screen.
                    return;
                }
                return;
            case 2:
                Boolean isLoading = (Boolean) value;
                AppUtils.log(AppUtils.getTag((SeriesPartPlayerActivity) activity) +
                        "@@series player showLoading " + isLoading);
                return;
            default:
                // An unknown type ends here, and throw null raises a NullPointerException.
                throw null;
        }
    }

    public PartPlayerProfileObserver(int observerType, Object target) {
        this.observerType = observerType;
        this.target = target;
    }
}
