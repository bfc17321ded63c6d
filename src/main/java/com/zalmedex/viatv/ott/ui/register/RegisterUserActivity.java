/*
 * Sets up the registration screen: a fixed layout id, a view model created lazily on first use,
 * and click listeners on the back image and the submit button, which onCreate attaches only after
 * the base activity's onCreate returns.
 */
package com.zalmedex.viatv.ott.ui.register;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.base.BaseActivity;

import app.ui.base.AppUtils;
import app.ui.register.listeners.RegisterSubmitListener;
import app.ui.register.listeners.RegisterBackClickListener;
import app.ui.register.listeners.RegisterViewModelProvider;
import app.viewmodel.RegisterViewModel;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

/**
 * Registration form; the submit listener validates it, sends it and observes the outcome.
 */
public final class RegisterUserActivity extends BaseActivity {
    public final int layoutResId;
    public final Lazy viewModelLazy;

    public RegisterUserActivity() {
        super();
        this.layoutResId = R.layout.activity_register_user;
        // SYNCHRONIZED mode runs the provider at most once, even if getViewModel is first called
        // from several threads.
        this.viewModelLazy = AppUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new RegisterViewModelProvider(this, null, null));
    }

    public final RegisterViewModel getViewModel() {
        // The first call creates the view model; every later call returns that same instance.
        return (RegisterViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(ViewPumpContextWrapper.Companion.wrap(context));
    }

    @Override
    public int getLayoutId() {
        return layoutResId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If either view id is absent from the layout, findViewById returns null and
        // setOnClickListener throws NullPointerException.
        super.onCreate(savedInstanceState);
        ((ImageView) this.findViewById(R.id.image_view_register_user_back)).setOnClickListener(new RegisterBackClickListener(this));
        ((Button) this.findViewById(R.id.button_register_user_submit)).setOnClickListener(new RegisterSubmitListener(this));
    }
}
