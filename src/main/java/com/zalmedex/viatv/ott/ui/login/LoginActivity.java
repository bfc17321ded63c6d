/*
 * Provides the entry screen for signing in: the base class shows the layout returned by
 * getLayoutId, the context is wrapped by ViewPump, and five views get click listeners. Three
 * buttons open the ISP login, user login and registration flows through listeners built with this
 * activity. The two social sign-in images share singleton no-op listeners. Pressing back ends the
 * whole process instead of returning to an earlier screen.
 */
package com.zalmedex.viatv.ott.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.base.BaseActivity;

import app.login.ui.NoOpLoginClickListener;
import app.login.ui.NoOpLoginUserClickListener;
import app.login.ui.OpenIspLoginClickListener;
import app.login.ui.OpenRegisterClickListener;
import app.login.ui.OpenUserLoginClickListener;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import kotlin.jvm.internal.Intrinsics;

public final class LoginActivity extends BaseActivity {
    public static final int DEFAULT_STATE;
    public final int layoutResId;

    static {
        DEFAULT_STATE = 0;
    }

    public LoginActivity() {
        super();
        // getLayoutId returns this, and it is set here so it holds a value before any lifecycle
        // callback asks for it.
        this.layoutResId = R.layout.activity_login;
    }

    @Override
    public void attachBaseContext(Context context) {
        ViewPumpContextWrapper.Companion wrapper = ViewPumpContextWrapper.Companion;
        // Kotlin's checkNotNull throws on a null context, so it fails here before ViewPump can
        // wrap it.
        Intrinsics.checkNotNull(context);
        super.attachBaseContext(wrapper.wrap(context));
    }

    @Override
    public int getLayoutId() {
        return layoutResId;
    }

    @Override
    public void onBackPressed() {
        // LoginBackHandler runs first because System.exit below does not return.
        LoginBackHandler.handleBackPressed();
        // Leaving the login screen terminates the app
        System.exit(1);
        // This throw marks the end of the method, so nothing can run after the exit call.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lookups below run after super.onCreate; if an id were missing, findViewById would
        // return null and the setOnClickListener call would throw.
        super.onCreate(savedInstanceState);
        ((Button) this.findViewById(R.id.button_login_isp)).setOnClickListener(new OpenIspLoginClickListener(this));
        ((Button) this.findViewById(R.id.button_login_user)).setOnClickListener(new OpenUserLoginClickListener(this));
        ((Button) this.findViewById(R.id.button_register_user)).setOnClickListener(new OpenRegisterClickListener(this));
        ((ImageView) this.findViewById(R.id.image_view_login_facebook)).setOnClickListener(NoOpLoginUserClickListener.INSTANCE);
        ((ImageView) this.findViewById(R.id.image_view_login_google)).setOnClickListener(NoOpLoginClickListener.INSTANCE);
    }
}
