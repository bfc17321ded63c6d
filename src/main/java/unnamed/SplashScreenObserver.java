package unnamed;

import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;
import com.zalmedex.viatv.ott.data.response.VersionCheckDataResponse;
import com.zalmedex.viatv.ott.ui.splash.SplashScreenActivity;

import app.ui.base.AppUtils;
import app.ui.common.ActionClickListener;
import app.ui.common.LoginNavigator;
import app.ui.common.ProfileNavigator;
import p0.e.a.a.enums.ErrorAction;
import app.ui.splash.listeners.ExitDialogClickListener;
import app.ui.splash.listeners.VersionCheckRequester;
import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.IsLoggedCoroutine;
import o0.b.c.g;
import o0.p.r;
import p0.d.a.d.a0.o;
import p0.d.a.d.p.b;

/**
 * Observer for SplashScreenActivity, picked by kind: 0 handles the version check, 1 errors, 2 the
 * loading flag. Any other kind throws.
 */
public final class SplashScreenObserver<T> implements r<T> {
    public final int kind;
    public final Object owner;

    public SplashScreenObserver(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void a(T t) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    Boolean bool = (Boolean) t;
                    AppUtils.log(AppUtils.getTag((SplashScreenActivity) this.owner) + "@@splash showLoading " + bool);
                    // The value is unboxed, so a null loading flag throws.
                    if (bool.booleanValue()) {
                        SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this.owner;
                        ProgressBar progressBar = (ProgressBar) splashScreenActivity.findViewById(R.id.progress_bar_splash);
                        AppUtils.showProgress(splashScreenActivity, progressBar, true);
                        return;
                    }
                    SplashScreenActivity splashScreenActivity2 = (SplashScreenActivity) this.owner;
                    ProgressBar progressBar2 = (ProgressBar) splashScreenActivity2.findViewById(R.id.progress_bar_splash);
                    AppUtils.showProgress(splashScreenActivity2, progressBar2, false);
                    return;
                }
                throw null;
            }
            ErrorDataResponse errorDataResponse = (ErrorDataResponse) t;
            AppUtils.log(AppUtils.getTag((SplashScreenActivity) this.owner) + "@@splash showError " + errorDataResponse);
            if (errorDataResponse != null) {
                // Same status handling as the other screens: 401/402 go to login with a fixed
                // message, 405 to profile, 503 to the server error screen.
                if (errorDataResponse.getStatusCode() == 402 || errorDataResponse.getStatusCode() == 401) {
                    errorDataResponse.setMessage("You haven't used Streamly in a while. Please log in to the app to access our content. Thank You");
                    AppUtils.showToast((SplashScreenActivity) this.owner, errorDataResponse.getMessage());
                    new LoginNavigator((SplashScreenActivity) this.owner).openLogin();
                } else if (errorDataResponse.getStatusCode() == 405) {
                    AppUtils.showToast((SplashScreenActivity) this.owner, errorDataResponse.getMessage());
                    new ProfileNavigator((SplashScreenActivity) this.owner).openProfile();
                } else if (errorDataResponse.getStatusCode() == 503) {
                    AppUtils.showServerError((SplashScreenActivity) this.owner, errorDataResponse.getMessage());
                } else {
                    // Any other code shows a snackbar with a Retry action that requests the
                    // version check again. This needs root_splash_screen in the layout.
                    ConstraintLayout constraintLayout = (ConstraintLayout) ((SplashScreenActivity) this.owner).findViewById(R.id.root_splash_screen);
                    String message = errorDataResponse.getMessage();
                    ErrorAction errorAction = ErrorAction.RETRY;
                    VersionCheckRequester versionCheckRequester = new VersionCheckRequester((SplashScreenActivity) this.owner);
                    // -2 is Snackbar.LENGTH_INDEFINITE, so the snackbar stays until it is
                    // dismissed or replaced.
                    Snackbar snackbar = Snackbar.make(constraintLayout, message, -2);
                    ActionClickListener actionClickListener = new ActionClickListener(versionCheckRequester);
                    TextView actionView = ((SnackbarContentLayout) snackbar.f_3.getChildAt(0)).getActionView();
                    if (!TextUtils.isEmpty("Retry")) {
                        snackbar.t = true;
                        actionView.setVisibility(0);
                        actionView.setText("Retry");
                        actionView.setOnClickListener(new o(snackbar, actionClickListener));
                    } else {
                        actionView.setVisibility(8);
                        actionView.setOnClickListener(null);
                        snackbar.t = false;
                    }
                    snackbar.k();
                }
            }
        } else {
            VersionCheckDataResponse versionCheckDataResponse = (VersionCheckDataResponse) t;
            AppUtils.log(AppUtils.getTag((SplashScreenActivity) this.owner) + "@@splash version check: " + versionCheckDataResponse);
            // The response and its version check must be non-null. Server status is checked first:
            // when it is false, only the maintenance dialog appears, whatever the update flags
            // say.
            if (versionCheckDataResponse.getVersionCheck().getServerStatus()) {
                if (versionCheckDataResponse.getVersionCheck().getUpdateRequired()) {
                    // A forced update offers only Update, whose listener opens the store and
                    // finishes the splash.
                    if (versionCheckDataResponse.getVersionCheck().getForceUpdate()) {
                        b materialBuilder = ((SplashScreenActivity) this.owner).materialAlertDialogBuilder;
                        g.a dialogBuilder = materialBuilder.b("New Update Available");
                        AlertController.b params = dialogBuilder.a_4;
                        params.f = "An update to Streamly is now available in play store.";
                        params.k = false;
                        params.g = "Update";
                        params.h = new UpdateDialogListener(0, (SplashScreenActivity) this.owner);
                        dialogBuilder.a();
                        return;
                    }
                    // An optional update adds Later (kind 2), which continues just like the
                    // no-update path below.
                    b materialBuilder2 = ((SplashScreenActivity) this.owner).materialAlertDialogBuilder;
                    g.a dialogBuilder2 = materialBuilder2.b("New Update Available");
                    AlertController.b params2 = dialogBuilder2.a_4;
                    params2.f = "An update to Streamly is now available in play store.";
                    params2.k = false;
                    SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this.owner;
                    params2.g = "Update";
                    params2.h = new UpdateDialogListener(1, splashScreenActivity);
                    params2.i = "Later";
                    params2.j = new UpdateDialogListener(2, splashScreenActivity);
                    dialogBuilder2.a();
                    return;
                }
                // No update is needed, so the login state is checked right away.
                CommonDatabaseViewModel viewModel = ((SplashScreenActivity) this.owner).getViewModel();
                AppUtils.launch(o0.h.b.f.D(viewModel), null, 0, new IsLoggedCoroutine(viewModel, null), 3, null);
                return;
            }
            SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this.owner;
            b materialBuilder3 = splashScreenActivity.materialAlertDialogBuilder;
            g.a dialogBuilder3 = materialBuilder3.b("Server Maintenance");
            AlertController.b params3 = dialogBuilder3.a_4;
            params3.f = "We are currently working on regular server maintenance. Please try again later or contact our customer service. Thank you.";
            params3.k = false;
            params3.g = "Exit";
            // Exit is the only button offered during maintenance.
            params3.h = new ExitDialogClickListener(splashScreenActivity);
            dialogBuilder3.a();
        }
    }
}
