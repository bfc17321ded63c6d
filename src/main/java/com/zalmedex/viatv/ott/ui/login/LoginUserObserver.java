/*
 * Routes LiveData updates for the login screen by an integer type fixed at construction. A login
 * result (type 0) shows its message in a snackbar and then asks the activity's
 * CommonDatabaseViewModel to load whether a profile is active. Errors (type 1) are routed by
 * status the same way as on the series player, with a snackbar fallback for the other statuses.
 * The loading flag (type 2) toggles the login progress bar. The target must be a
 * LoginUserActivity, because every branch casts it.
 */
package com.zalmedex.viatv.ott.ui.login;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;
import com.zalmedex.viatv.ott.data.response.LoginDataResponse;

import app.ui.base.AppUtils;
import app.ui.common.LoginNavigator;
import app.ui.common.ProfileNavigator;
import app.viewmodel.CommonDatabaseViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for the login screen; the observer type selects which stream
 * (login result, error or loading state) is handled.
 */
public final class LoginUserObserver<T> implements Observer<T> {
    /**
     * Selects the stream handled: 0 login result, 1 error, 2 loading flag.
     */
    public final int observerType;
    public final Object target;

    @Override
    public final void onChanged(T value) {
        int type = this.observerType;
        Object screen = this.target;
        switch (type) {
            case 0:
                LoginDataResponse loginDataResponse = (LoginDataResponse) value;
                AppUtils.log(AppUtils.getTag((LoginUserActivity) screen) +
                        "@@login user " + loginDataResponse);
                // A null login result is only logged: no snackbar appears and no profile check
                // starts.
                if (loginDataResponse != null) {
                    LoginUserActivity loginUserActivity = (LoginUserActivity) screen;
                    View contentView = loginUserActivity.findViewById(
                            android.R.id.content);
                    // Fails at once with this expression text if the activity has no content view,
                    // instead of inside showSnackbar.
                    Intrinsics.checkNotNullExpressionValue(contentView, "findViewById(android.R.id.content)");
                    // After the snackbar, loadIsProfileActive on the activity's
                    // commonDatabaseViewModel moves the flow from login on to the profile-active
                    // check.
                    AppUtils.showSnackbar(contentView,
                            loginDataResponse.getMessage());
                    ((CommonDatabaseViewModel) ((LoginUserActivity) screen).commonDatabaseViewModel.getValue())
                            .loadIsProfileActive();
                    return;
                }
                return;
            case 1:
                ErrorDataResponse errorResponse = (ErrorDataResponse) value;
                AppUtils.log(AppUtils.getTag((LoginUserActivity) screen) +
                        "@@login user showError " + errorResponse);
                if (errorResponse != null) {
                    // 401 and 402 replace the server message with fixed text before the toast and
                    // reopen login through LoginNavigator, even though this observer is already on
                    // the login screen.
                    if (errorResponse.getStatusCode() == 402 ||
                            errorResponse.getStatusCode() == 401) {
                        errorResponse.setMessage(
                                "You haven't used StreamBox in a while. Please log in to the app to access our content. Thank You");
                        AppUtils.showToast((LoginUserActivity) screen,
                                errorResponse.getMessage());
                        new LoginNavigator((LoginUserActivity) screen).openLogin();
                        return;
                    } else if (errorResponse.getStatusCode() == 405) {
                        AppUtils.showToast((LoginUserActivity) screen,
                                errorResponse.getMessage());
                        new ProfileNavigator((LoginUserActivity) screen).openProfile();
                        return;
                    } else if (errorResponse.getStatusCode() ==
                            503) {
                        // 503 hands the message to the service-unavailable display and skips the
                        // snackbar below.
                        AppUtils.showServiceUnavailable((LoginUserActivity)
                                screen, errorResponse.getMessage());
                        return;
                    }
                    // Statuses outside 401, 402, 405 and 503, for example 400, fall through to
                    // here and show the server message in a snackbar over the content view.
                    View contentView = ((LoginUserActivity) screen).findViewById(
                            android.R.id.content);
                    Intrinsics.checkNotNullExpressionValue(contentView, "findViewById(android.R.id.content)");
                    AppUtils.showSnackbar(contentView,
                            errorResponse.getMessage());
                    return;
                }
                return;
            case 2:
                Boolean isLoading = (Boolean) value;
                AppUtils.log(AppUtils.getTag((LoginUserActivity) screen) +
                        "@@login user showLoading " + isLoading);
                // A null loading flag throws here, before booleanValue would unbox it.
                Intrinsics.checkNotNullExpressionValue(isLoading, "it");
                // Both branches look up the same progress bar and differ only in the flag passed
                // to setProgressVisible: true while loading, false once finished.
                if (isLoading.booleanValue()) {
                    AppCompatActivity activity = (LoginUserActivity) screen;
                    ProgressBar progressBar = (ProgressBar) activity.findViewById(
                            R.id.progress_bar_login_user);
                    Intrinsics.checkNotNullExpressionValue(progressBar,
                            "progress_bar_login_user");
                    AppUtils.setProgressVisible(activity, progressBar, true);
                } else {
                    AppCompatActivity activity = (LoginUserActivity) screen;
                    ProgressBar progressBar = (ProgressBar) activity.findViewById(
                            R.id.progress_bar_login_user);
                    Intrinsics.checkNotNullExpressionValue(progressBar,
                            "progress_bar_login_user");
                    AppUtils.setProgressVisible(activity, progressBar, false);
                }
                return;
            default:
                // Types other than 0 to 2 throw a NullPointerException.
                throw null;
        }
    }

    public LoginUserObserver(int observerType, Object target) {
        this.observerType = observerType;
        this.target = target;
    }
}
