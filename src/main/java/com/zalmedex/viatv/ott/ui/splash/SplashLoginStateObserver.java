/*
 * Drives navigation from the splash screen from three LiveData streams, with one class serving
 * each stream by the kind passed in. Kind 0 reacts to login state: a logged-in user triggers a
 * login refresh, and anyone else goes to the login screen. Kind 1 reacts to whether a profile is
 * active, either loading it or opening the profile screen. Kind 2 opens the dashboard once an
 * active profile arrives. The target is always cast to SplashScreenActivity.
 */
package com.zalmedex.viatv.ott.ui.splash;

import android.app.ActivityOptions;
import android.content.Intent;
import android.widget.ImageView;

import app.ui.base.AppUtils;
import app.viewmodel.GetRefreshLoginCoroutine;
import app.viewmodel.LoginViewModel;

import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.response.Profile;
import com.zalmedex.viatv.ott.ui.dashboard.DashboardActivity;
import com.zalmedex.viatv.ott.ui.login.LoginActivity;
import com.zalmedex.viatv.ott.ui.profile.ProfileActivity;

import java.util.Objects;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class SplashLoginStateObserver<T> implements Observer<T> {
    public final int kind;
    public final Object target;

    public SplashLoginStateObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(T value) {
        int currentKind = this.kind;
        if (currentKind != 0) {
            if (currentKind == 1) {
                Boolean isProfileActive = (Boolean) value;
                AppUtils.log(AppUtils.getTag((SplashScreenActivity) this.target) + "@@splash isProfileActive: " + isProfileActive);
                Intrinsics.checkNotNullExpressionValue(isProfileActive, "it");
                // True loads the active profile through the profile view model; false opens the
                // profile screen with the "Activity" argument.
                if (isProfileActive.booleanValue()) {
                    SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this.target;
                    splashScreenActivity.getProfileViewModel().loadProfileActive();
                } else {
                    SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this.target;
                    splashScreenActivity.startActivity(ProfileActivity.createIntent(splashScreenActivity, "Activity"));
                }
            } else if (currentKind == 2) {
                Profile profile = (Profile) value;
                AppUtils.log(AppUtils.getTag((SplashScreenActivity) this.target) + "@@splash profile active: " + profile);
                // A null profile is logged and ignored; a non-null one starts the dashboard.
                if (profile != null) {
                    Objects.requireNonNull((SplashScreenActivity) this.target);
                    Intrinsics.checkNotNullParameter(profile, "<set-?>");
                    SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this.target;
                    splashScreenActivity.startActivity(DashboardActivity.createIntent(splashScreenActivity));
                }
            } else {
                // Any other kind throws a NullPointerException on its first update.
                throw null;
            }
        } else {
            Boolean isLogged = (Boolean) value;
            AppUtils.log(AppUtils.getTag((SplashScreenActivity) this.target) + "@@splash isLogged: " + isLogged);
            Intrinsics.checkNotNullExpressionValue(isLogged, "it");
            if (isLogged.booleanValue()) {
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this.target;
                LoginViewModel loginViewModel = splashScreenActivity.getLoginViewModel();
                // Loading is set to true with setValue before the refresh coroutine is launched in
                // the view model's scope, which cancels it when the view model is cleared.
                loginViewModel.loading.setValue(Boolean.TRUE);
                AppUtils.launch(ViewModelKt.getViewModelScope(loginViewModel), null, 0, new GetRefreshLoginCoroutine(loginViewModel, null), 3, null);
                return;
            }
            SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this.target;
            // Not logged in: the app icon view is shared with the login screen under the
            // transition name "appIcon".
            ActivityOptions transitionActivityOptions = ActivityOptions.makeSceneTransitionAnimation(splashScreenActivity, (ImageView) splashScreenActivity.findViewById(R.id.image_view_splash_app_icon), "appIcon");
            Intrinsics.checkNotNullParameter(splashScreenActivity, "context");
            Intent intent = new Intent(splashScreenActivity, LoginActivity.class);
            // NEW_TASK with CLEAR_TASK starts login in a fresh task, removing the splash and any
            // other activities from it so Back does not return to them.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            splashScreenActivity.startActivity(intent, transitionActivityOptions.toBundle());
            // Replaces the default window animation with fade-in and fade-out.
            splashScreenActivity.overridePendingTransition(R.anim.animation_fade_in, R.anim.animation_fade_out);
        }
    }
}
