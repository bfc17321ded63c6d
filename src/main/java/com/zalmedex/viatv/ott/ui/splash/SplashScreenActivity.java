/*
 * Launch screen that checks the app version, subscribes to a push topic and waits for the version
 * and login results. The three view models are created lazily the first time their getters run.
 * onCreate reads the package versionName, creates the dialog builder, subscribes to the topic,
 * registers nine observers and then asks for the version check. The observers handle what follows
 * from there. onRefreshed asks the database view model whether a profile is active, and that
 * answer reaches the kind 1 login-state observer.
 */
package com.zalmedex.viatv.ott.ui.splash;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.base.BaseActivity;
import com.zalmedex.viatv.ott.data.request.VersionCheckDataRequest;

import app.ui.base.AppUtils;
import app.ui.splash.listeners.SplashLoginViewModelProvider;
import app.ui.splash.listeners.SplashDatabaseViewModelProvider;
import app.ui.splash.listeners.TopicSubscribeListener;
import app.ui.splash.listeners.VersionCheckViewModelProvider;
import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.LoginViewModel;
import app.viewmodel.VersionCheckViewModel;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;


/**
 * Launcher: checks the app version, subscribes to the push topic and routes to login, the profile
 * picker or the dashboard.
 */
public final class SplashScreenActivity extends BaseActivity {
    public static int companionValue;
    public final int layoutResId;
    /**
     * versionName of this package, sent with the version check.
     */
    public String appVersion;
    /**
     * Null until onCreate runs. The version-check observer uses this builder for the update and
     * maintenance dialogs, so those dialogs need onCreate to have run first.
     */
    public MaterialAlertDialogBuilder materialAlertDialogBuilder;
    /**
     * Each lazy runs its provider on the first getValue() call and keeps the result. SYNCHRONIZED
     * mode makes sure only one instance is created, even if several threads ask at once.
     */
    public final Lazy loginViewModelLazy;
    public final Lazy versionCheckViewModelLazy;
    public final Lazy viewModelLazy;

    public SplashScreenActivity() {
        super();
        this.layoutResId = R.layout.activity_splash_screen;
        this.appVersion = "";
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.loginViewModelLazy = AppUtils.lazy(mode, new SplashLoginViewModelProvider(this, null, null));
        this.versionCheckViewModelLazy = AppUtils.lazy(mode, new VersionCheckViewModelProvider(this, null, null));
        this.viewModelLazy = AppUtils.lazy(mode, new SplashDatabaseViewModelProvider(this, null, null));
    }

    public final LoginViewModel getLoginViewModel() {
        return (LoginViewModel) this.loginViewModelLazy.getValue();
    }

    public final VersionCheckViewModel getVersionCheckViewModel() {
        return (VersionCheckViewModel) this.versionCheckViewModelLazy.getValue();
    }

    public final CommonDatabaseViewModel getViewModel() {
        return (CommonDatabaseViewModel) this.viewModelLazy.getValue();
    }

    /**
     * The active profile is read through the same database view model whose profile stream is
     * observed here.
     */
    public final CommonDatabaseViewModel getProfileViewModel() {
        // Returns the same instance as getViewModel(), so profile reads and the observed isLogged,
        // isProfileActive and profile streams all share one view model.
        return this.getViewModel();
    }

    /**
     * The screen presents the refresh result itself.
     */
    public final SplashScreenActivity getPresenter() {
        return this;
    }

    /**
     * After the login refresh, checks whether a profile is active.
     */
    public final void onRefreshed() {
        // This returns at once. The answer arrives through the isProfileActive stream that
        // onCreate observes with kind 1.
        this.getViewModel().loadIsProfileActive();
    }

    @Override
    public void attachBaseContext(Context context) {
        // The base context is wrapped before the activity attaches it, so inflation of this
        // screen's views goes through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.Companion.wrap(context));
    }

    @Override
    public int getLayoutId() {
        return layoutResId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The builder is created here rather than in the constructor because it reads theme
        // attributes from the activity context, which is only attached after construction.
        this.materialAlertDialogBuilder = new MaterialAlertDialogBuilder(this);
        try {
            // Flags 0 asks only for the basic package info; only its versionName is read.
            this.appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup is only logged. appVersion then keeps the value set in the
            // constructor, and that value is sent with the version check.
            AppUtils.log(AppUtils.getTag(this) + "Package not found: " + e.getMessage());
        }
        // The subscription runs asynchronously, and its result goes to TopicSubscribeListener. The
        // version check below does not wait for it.
        FirebaseMessaging.getInstance().subscribeToTopic("via-tv-ott-android").addOnCompleteListener(new TopicSubscribeListener(this));
        // Observer codes: SplashVersionCheckObserver 0 version check, 1 error, 2 loading; SplashLoginStateObserver
        // 0 isLogged, 1 isProfileActive, 2 profile; SplashRefreshLoginObserver 0 refresh, 1 error, 2 loading.
        this.getVersionCheckViewModel().getVersionCheckResponse().observe(this, new SplashVersionCheckObserver<>(0, this));
        this.getVersionCheckViewModel().getError().observe(this, new SplashVersionCheckObserver<>(1, this));
        this.getVersionCheckViewModel().isLoading().observe(this, new SplashVersionCheckObserver<>(2, this));
        this.getViewModel().isLogged.observe(this, new SplashLoginStateObserver<>(0, this));
        this.getViewModel().isProfileActive.observe(this, new SplashLoginStateObserver<>(1, this));
        this.getViewModel().profile.observe(this, new SplashLoginStateObserver<>(2, this));
        this.getLoginViewModel().refreshLogin.observe(this, new SplashRefreshLoginObserver<>(0, this));
        this.getLoginViewModel().error.observe(this, new SplashRefreshLoginObserver<>(1, this));
        this.getLoginViewModel().loading.observe(this, new SplashRefreshLoginObserver<>(2, this));
        // This is the last step, after every observer is in place. The response reaches the kind 0
        // observer, which either shows the maintenance or update dialog or launches
        // IsLoggedCoroutine.
        this.getVersionCheckViewModel().checkVersion(new VersionCheckDataRequest(this.appVersion, "Android"));
    }
}
