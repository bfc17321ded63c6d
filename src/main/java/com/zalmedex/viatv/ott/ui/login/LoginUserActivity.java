/*
 * Runs the username login screen: it shows its layout and wires a back image, a login button and a
 * reset-password text to listeners, the last being a shared no-op singleton. The constructor sets
 * up two lazy holders, one from a database view model provider and one for the LoginViewModel,
 * each built on its first getValue under synchronized mode. onCreate only wires clicks and reads
 * neither holder, so neither model is built there.
 */
package com.zalmedex.viatv.ott.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.base.BaseActivity;

import app.login.ui.LoginUserViewModelProvider;
import app.login.ui.NoOpUserClickListener;
import app.login.ui.LoginUserDatabaseViewModelProvider;
import app.login.ui.UserBackClickListener;
import app.login.ui.UserLoginClickListener;
import app.ui.base.AppUtils;
import app.viewmodel.LoginViewModel;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class LoginUserActivity extends BaseActivity {
    public static final int DEFAULT_STATE;
    public final int layoutResId;
    public final Lazy commonDatabaseViewModel;
    public final Lazy viewModelLazy;

    static {
        DEFAULT_STATE = 0;
    }

    public LoginUserActivity() {
        super();
        this.layoutResId = R.layout.activity_login_user;
        // One mode serves both holders, so each provider runs at most once even under concurrent
        // first access.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        // Both providers receive the activity and two nulls, and the lazy wrapper calls each one
        // only when its value is first read.
        this.commonDatabaseViewModel = AppUtils.lazy(mode, new LoginUserDatabaseViewModelProvider(this, null, null));
        this.viewModelLazy = AppUtils.lazy(mode, new LoginUserViewModelProvider(this, null, null));
    }

    public final LoginViewModel getViewModel() {
        // The first call runs LoginUserViewModelProvider and caches the result, and every later
        // call returns that same object; the cast assumes the provider yields a LoginViewModel.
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
        // The back and login listeners each get this activity so they can act on it; the
        // reset-password text gets the singleton instance instead of a new object.
        super.onCreate(savedInstanceState);
        ((ImageView) this.findViewById(R.id.image_view_login_user_back)).setOnClickListener(new UserBackClickListener(this));
        ((Button) this.findViewById(R.id.button_login_user)).setOnClickListener(new UserLoginClickListener(this));
        ((TextView) this.findViewById(R.id.text_view_login_user_reset_password)).setOnClickListener(NoOpUserClickListener.INSTANCE);
    }
}
