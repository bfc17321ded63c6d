/*
 * Applies refresh-login LiveData values to the splash screen, with the kind passed at construction
 * selecting the branch. A non-null refresh result tells the activity's presenter through
 * onRefreshed. Errors are sent by status code to an alert plus login or profile, a
 * service-unavailable screen, or a snackbar on the content root. The loading flag shows or hides
 * the splash progress bar.
 */
package com.zalmedex.viatv.ott.ui.splash;

import android.view.View;
import android.widget.ProgressBar;

import app.ui.base.AppUtils;
import app.ui.base.BaseResponse;
import app.ui.common.ProfileNavigator;
import app.ui.common.LoginNavigator;

import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;
import com.zalmedex.viatv.ott.data.response.RefreshLoginDataResponse;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * The kind fixes how each value is cast: RefreshLoginDataResponse, ErrorDataResponse or Boolean;
 * any other type fails with ClassCastException.
 */
public final class SplashRefreshLoginObserver<T> implements Observer<T> {
    // 0: refreshed login, 1: error, 2: loading state
    public final int kind;
    /**
     * Cast to SplashScreenActivity on each use, so it must be that activity.
     */
    public final Object activity;

    public SplashRefreshLoginObserver(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(T value) {
        int currentKind = this.kind;
        if (currentKind == 0) {
            RefreshLoginDataResponse refreshLoginDataResponse = (RefreshLoginDataResponse) value;
            AppUtils.log(AppUtils.getTag((SplashScreenActivity) this.activity) + "@@splash refresh user " + refreshLoginDataResponse);
            // A null result is logged only; the presenter is not told.
            if (refreshLoginDataResponse != null) {
                ((SplashScreenActivity) this.activity).getPresenter().onRefreshed();
            }
        } else if (currentKind == 1) {
            BaseResponse errorResponse = (ErrorDataResponse) value;
            AppUtils.log(AppUtils.getTag((SplashScreenActivity) this.activity) + "@@splash showError " + errorResponse);
            if (errorResponse != null) {
                if (errorResponse.getStatusCode() == 402 || errorResponse.getStatusCode() == 401) {
                    // 401 and 402 replace the server text with a fixed message before the alert
                    // and the jump to login.
                    errorResponse.setMessage("You haven't used Streamly in a while. Please log in to the app to access our content. Thank You");
                    AppUtils.showAlert((SplashScreenActivity) this.activity, errorResponse.getMessage());
                    new LoginNavigator((SplashScreenActivity) this.activity).openLogin();
                    // Each branch returns, so exactly one handler runs per error.
                    return;
                } else if (errorResponse.getStatusCode() == 405) {
                    AppUtils.showAlert((SplashScreenActivity) this.activity, errorResponse.getMessage());
                    new ProfileNavigator((SplashScreenActivity) this.activity).openProfile();
                    return;
                } else if (errorResponse.getStatusCode() == 503) {
                    AppUtils.showServiceUnavailable((SplashScreenActivity) this.activity, errorResponse.getMessage());
                    return;
                } else {
                    // The activity's content root serves as the snackbar anchor, so the message
                    // appears over the whole splash layout.
                    View contentView = ((SplashScreenActivity) this.activity).findViewById(android.R.id.content);
                    Intrinsics.checkNotNullExpressionValue(contentView, "findViewById(android.R.id.content)");
                    AppUtils.showSnackbar(contentView, errorResponse.getMessage());
                    return;
                }
            } else {
                return;
            }
        } else if (currentKind == 2) {
            Boolean isLoading = (Boolean) value;
            AppUtils.log(AppUtils.getTag((SplashScreenActivity) this.activity) + "@@splash showLoading " + isLoading);
            // A null loading value is logged first and then throws here.
            Intrinsics.checkNotNullExpressionValue(isLoading, "it");
            // True shows the progress bar and false hides it; both cases look up the same view.
            if (isLoading.booleanValue()) {
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this.activity;
                ProgressBar progressBar = (ProgressBar) splashScreenActivity.findViewById(R.id.progress_bar_splash);
                Intrinsics.checkNotNullExpressionValue(progressBar, "progress_bar_splash");
                AppUtils.setProgressVisible(splashScreenActivity, progressBar, true);
                return;
            }
            SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this.activity;
            ProgressBar progressBar = (ProgressBar) splashScreenActivity.findViewById(R.id.progress_bar_splash);
            Intrinsics.checkNotNullExpressionValue(progressBar, "progress_bar_splash");
            AppUtils.setProgressVisible(splashScreenActivity, progressBar, false);
        } else {
            // An unknown kind ends in a NullPointerException.
            throw null;
        }
    }
}
