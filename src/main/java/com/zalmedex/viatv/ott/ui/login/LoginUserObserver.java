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
     * observerType picks the branch: 0 handles a login result, 1 an error, 2 the loading flag. Any
     * other value reaches default and throws. Every branch casts target to LoginUserActivity, so
     * it must be that activity.
     */
    public final int observerType;
    public final Object target;

    @Override
    public final void onChanged(T t) {
        int type = this.observerType;
        Object obj = this.target;
        switch (type) {
            case 0:
                LoginDataResponse loginDataResponse = (LoginDataResponse) t;
                AppUtils.log(AppUtils.getTag((LoginUserActivity) obj) +
                        "@@login user " + loginDataResponse);
                // A null login result produces only the log line; nothing is shown.
                if (loginDataResponse != null) {
                    LoginUserActivity loginUserActivity = (LoginUserActivity) obj;
                    View viewFindViewById = loginUserActivity.findViewById(
                            android.R.id.content);
                    Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(android.R.id.content)");
                    // The message is shown first, and only then is the profile-active check
                    // requested from the shared view model.
                    AppUtils.showSnackbar(viewFindViewById,
                            loginDataResponse.getMessage());
                    ((CommonDatabaseViewModel) ((LoginUserActivity) obj).commonDatabaseViewModel.getValue())
                            .loadIsProfileActive();
                    return;
                }
                return;
            case 1:
                ErrorDataResponse errorDataResponse = (ErrorDataResponse) t;
                AppUtils.log(AppUtils.getTag((LoginUserActivity) obj) +
                        "@@login user showError " + errorDataResponse);
                // A null error is logged and otherwise ignored.
                if (errorDataResponse != null) {
                    // For 401 and 402 the server's message is replaced by a fixed re-login text,
                    // so the toast never shows the server wording for these codes. The login
                    // screen is then opened.
                    if (errorDataResponse.getStatusCode() == 402 ||
                            errorDataResponse.getStatusCode() == 401) {
                        errorDataResponse.setMessage(
                                "You haven't used StreamBox in a while. Please log in to the app to access our content. Thank You");
                        AppUtils.showToast((LoginUserActivity) obj,
                                errorDataResponse.getMessage());
                        new LoginNavigator((LoginUserActivity) obj).openLogin();
                        return;
                    } else if (errorDataResponse.getStatusCode() == 405) {
                        AppUtils.showToast((LoginUserActivity) obj,
                                errorDataResponse.getMessage());
                        new ProfileNavigator((LoginUserActivity) obj).openProfile();
                        return;
                    } else if (errorDataResponse.getStatusCode() ==
                            503) {
                        AppUtils.showServiceUnavailable((LoginUserActivity)
                                obj, errorDataResponse.getMessage());
                        return;
                    }
                    // Any other status code falls back to a snackbar on the content root with the
                    // server's message.
                    View viewFindViewById2 = ((LoginUserActivity) obj).findViewById(
                            android.R.id.content);
                    Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(android.R.id.content)");
                    AppUtils.showSnackbar(viewFindViewById2,
                            errorDataResponse.getMessage());
                    return;
                }
                return;
            case 2:
                Boolean bool = (Boolean) t;
                AppUtils.log(AppUtils.getTag((LoginUserActivity) obj) +
                        "@@login user showLoading " + bool);
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // Both branches look up the same progress bar and differ only in the visibility
                // flag. The target layout must contain progress_bar_login_user.
                if (bool.booleanValue()) {
                    AppCompatActivity activity = (LoginUserActivity) obj;
                    ProgressBar progressBar = (ProgressBar) activity.findViewById(
                            R.id.progress_bar_login_user);
                    Intrinsics.checkNotNullExpressionValue(progressBar,
                            "progress_bar_login_user");
                    AppUtils.setProgressVisible(activity, progressBar, true);
                } else {
                    AppCompatActivity activity = (LoginUserActivity) obj;
                    ProgressBar progressBar = (ProgressBar) activity.findViewById(
                            R.id.progress_bar_login_user);
                    Intrinsics.checkNotNullExpressionValue(progressBar,
                            "progress_bar_login_user");
                    AppUtils.setProgressVisible(activity, progressBar, false);
                }
                return;
            default:
                throw null;
        }
    }

    public LoginUserObserver(int i, Object obj) {
        this.observerType = i;
        this.target = obj;
    }
}
