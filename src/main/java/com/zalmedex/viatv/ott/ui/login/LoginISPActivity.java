/*
 * Runs the ISP login screen: it shows its layout, wires a back image and a login button to
 * listeners that get this activity, and observes the login, error and loading LiveData of a
 * LoginViewModel. LoginViewModelProvider builds the view model lazily, on the first getViewModel
 * call. The three streams share one observer class, LoginISPObserver, and an integer code tells
 * them apart.
 */
package com.zalmedex.viatv.ott.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.base.BaseActivity;

import app.login.ui.IspBackClickListener;
import app.login.ui.IspLoginClickListener;
import app.login.ui.LoginViewModelProvider;
import app.ui.base.AppUtils;
import app.viewmodel.LoginViewModel;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;


public final class LoginISPActivity extends BaseActivity {
    public static final int DEFAULT_STATE;
    public final int layoutResId;
    public final Lazy viewModelLazy;

    static {
        DEFAULT_STATE = 0;
    }

    public LoginISPActivity() {
        super();
        this.layoutResId = R.layout.activity_login_isp;
        // SYNCHRONIZED makes the provider run once even if two threads ask at the same moment, and
        // every later call gets that same instance.
        this.viewModelLazy = AppUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LoginViewModelProvider(this, null, null));
    }

    public final LoginViewModel getViewModel() {
        // The first call builds the model, and onCreate is that first call when it registers the
        // observers; the cast assumes the provider yields a LoginViewModel.
        return (LoginViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void attachBaseContext(Context context) {
        ViewPumpContextWrapper.Companion wrapper = ViewPumpContextWrapper.Companion;
        Intrinsics.checkNotNull(context);
        super.attachBaseContext(wrapper.wrap(context));
    }

    @Override
    public int getLayoutId() {
        return layoutResId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ImageView) this.findViewById(R.id.image_view_login_isp_back)).setOnClickListener(new IspBackClickListener(this));
        ((Button) this.findViewById(R.id.button_login_isp)).setOnClickListener(new IspLoginClickListener(this));
        // Codes 0, 1 and 2 select the login, error and loading handling inside LoginISPObserver.
        // Passing this as the owner ties each subscription to the activity's lifecycle, so updates
        // stop when it is destroyed.
        this.getViewModel().login.observe(this, new LoginISPObserver<>(0, this));
        this.getViewModel().error.observe(this, new LoginISPObserver<>(1, this));
        this.getViewModel().loading.observe(this, new LoginISPObserver<>(2, this));
    }
}
