/*
 * Reacts to a SplashScreenActivity's version-check LiveData streams, with kind choosing the
 * stream: 0 is the version-check result, 1 error responses and 2 loading flags. A version result
 * does one of three things: it blocks with a server-maintenance dialog, it offers an update in a
 * non-cancelable dialog whose buttons are UpdateDialogListener instances, or, when nothing is
 * required, it launches IsLoggedCoroutine in the view model's scope to continue start-up. Errors
 * map status codes to the login screen, the profile screen, the service-unavailable message or a
 * retry snackbar. Loading flags show or hide the splash progress bar.
 */
package com.zalmedex.viatv.ott.ui.splash;

import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;
import com.zalmedex.viatv.ott.data.response.VersionCheckDataResponse;

import app.ui.base.AppUtils;
import app.ui.common.ActionClickListener;
import app.ui.common.LoginNavigator;
import app.ui.common.ProfileNavigator;
import app.ui.splash.listeners.ExitDialogClickListener;
import app.ui.splash.listeners.VersionCheckRequester;
import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.IsLoggedCoroutine;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

public final class SplashVersionCheckObserver<T> implements Observer<T> {
    public final int kind;
    public final Object owner;

    public SplashVersionCheckObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T value) {
        int currentKind = this.kind;
        if (currentKind != 0) {
            if (currentKind != 1) {
                if (currentKind == 2) {
                    Boolean isLoading = (Boolean) value;
                    AppUtils.log(AppUtils.getTag((SplashScreenActivity) this.owner) + "@@splash showLoading " + isLoading);
                    // isLoading is unboxed, so a null flag throws NullPointerException.
                    if (isLoading.booleanValue()) {
                        SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this.owner;
                        ProgressBar progressBar = (ProgressBar) splashScreenActivity.findViewById(R.id.progress_bar_splash);
                        AppUtils.setProgressVisible(splashScreenActivity, progressBar, true);
                        return;
                    }
                    SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this.owner;
                    ProgressBar progressBar = (ProgressBar) splashScreenActivity.findViewById(R.id.progress_bar_splash);
                    AppUtils.setProgressVisible(splashScreenActivity, progressBar, false);
                    return;
                }
                // Kinds other than 0, 1 and 2 throw a NullPointerException.
                throw null;
            }
            ErrorDataResponse errorResponse = (ErrorDataResponse) value;
            AppUtils.log(AppUtils.getTag((SplashScreenActivity) this.owner) + "@@splash showError " + errorResponse);
            if (errorResponse != null) {
                // For 401 and 402, the fixed re-login text replaces the server message before the
                // toast and the navigation to login.
                if (errorResponse.getStatusCode() == 402 || errorResponse.getStatusCode() == 401) {
                    errorResponse.setMessage("You haven't used Streamly in a while. Please log in to the app to access our content. Thank You");
                    AppUtils.showToast((SplashScreenActivity) this.owner, errorResponse.getMessage());
                    new LoginNavigator((SplashScreenActivity) this.owner).openLogin();
                } else if (errorResponse.getStatusCode() == 405) {
                    AppUtils.showToast((SplashScreenActivity) this.owner, errorResponse.getMessage());
                    new ProfileNavigator((SplashScreenActivity) this.owner).openProfile();
                } else if (errorResponse.getStatusCode() == 503) {
                    AppUtils.showServiceUnavailable((SplashScreenActivity) this.owner, errorResponse.getMessage());
                } else {
                    // Any other status code keeps the user on the splash screen, showing the
                    // server message in a snackbar anchored to the root layout, whose Retry action
                    // runs VersionCheckRequester to request the version check again.
                    ConstraintLayout constraintLayout = (ConstraintLayout) ((SplashScreenActivity) this.owner).findViewById(R.id.root_splash_screen);
                    String message = errorResponse.getMessage();
                    VersionCheckRequester versionCheckRequester = new VersionCheckRequester((SplashScreenActivity) this.owner);
                    // Indefinite, so the snackbar stays until it is
                    // dismissed or replaced.
                    Snackbar snackbar = Snackbar.make(constraintLayout, message, Snackbar.LENGTH_INDEFINITE);
                    ActionClickListener actionClickListener = new ActionClickListener(versionCheckRequester);
                    snackbar.setAction("Retry", actionClickListener);
                    snackbar.show();
                }
            }
        } else {
            VersionCheckDataResponse versionCheckDataResponse = (VersionCheckDataResponse) value;
            AppUtils.log(AppUtils.getTag((SplashScreenActivity) this.owner) + "@@splash version check: " + versionCheckDataResponse);
            // serverStatus is checked before the update flags, so a maintenance state wins even
            // when an update is flagged; unlike the error branch, the value here is not
            // null-checked.
            if (versionCheckDataResponse.getVersionCheck().getServerStatus()) {
                if (versionCheckDataResponse.getVersionCheck().getUpdateRequired()) {
                    // A forced update offers only Update, which is handled by kind 0.
                    // setCancelable(false) stops the back key and outside touches from dismissing
                    // the dialog, so start-up cannot go past it.
                    if (versionCheckDataResponse.getVersionCheck().getForceUpdate()) {
                        MaterialAlertDialogBuilder materialBuilder = ((SplashScreenActivity) this.owner).materialAlertDialogBuilder;
                        AlertDialog.Builder dialogBuilder = materialBuilder.setTitle("New Update Available");
                        dialogBuilder.setMessage("An update to Streamly is now available in play store.");
                        dialogBuilder.setCancelable(false);
                        dialogBuilder.setPositiveButton("Update",
                                new UpdateDialogListener(0, (SplashScreenActivity) this.owner));
                        dialogBuilder.show();
                        return;
                    }
                    // For an optional update, Update uses kind 1, which behaves like kind 0. Later
                    // uses kind 2, which continues start-up the same way as the no-update path
                    // below.
                    MaterialAlertDialogBuilder materialBuilder = ((SplashScreenActivity) this.owner).materialAlertDialogBuilder;
                    AlertDialog.Builder dialogBuilder = materialBuilder.setTitle("New Update Available");
                    dialogBuilder.setMessage("An update to Streamly is now available in play store.");
                    dialogBuilder.setCancelable(false);
                    SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this.owner;
                    dialogBuilder.setPositiveButton("Update",
                            new UpdateDialogListener(1, splashScreenActivity));
                    dialogBuilder.setNegativeButton("Later",
                            new UpdateDialogListener(2, splashScreenActivity));
                    dialogBuilder.show();
                    return;
                }
                // When no update is required, start-up continues by launching IsLoggedCoroutine in
                // the view model's scope.
                CommonDatabaseViewModel viewModel = ((SplashScreenActivity) this.owner).getViewModel();
                AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new IsLoggedCoroutine(viewModel, null), 3, null);
                return;
            }
            // When the server is down, a non-cancelable dialog offers only Exit, which
            // ExitDialogClickListener handles.
            SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this.owner;
            MaterialAlertDialogBuilder materialBuilder = splashScreenActivity.materialAlertDialogBuilder;
            AlertDialog.Builder dialogBuilder = materialBuilder.setTitle("Server Maintenance");
            dialogBuilder.setMessage("We are currently working on regular server maintenance. Please try again later or contact our customer service. Thank you.");
            dialogBuilder.setCancelable(false);
            dialogBuilder.setPositiveButton("Exit",
                    new ExitDialogClickListener(splashScreenActivity));
            dialogBuilder.show();
        }
    }
}
