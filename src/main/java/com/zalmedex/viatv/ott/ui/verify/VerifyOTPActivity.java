/*
 * Code entry screen after registration. The back image gets a listener that holds this activity.
 * The submit button gets a single shared listener instance that is given no reference to the
 * screen.
 */
package com.zalmedex.viatv.ott.ui.verify;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.base.BaseActivity;

import app.ui.verify.listeners.VerifyOtpBackClickListener;
import app.ui.verify.listeners.VerifyOtpNoOpClickListener;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Code entry screen after registration; there is no server check behind its button.
 */
public final class VerifyOTPActivity extends BaseActivity {
    @Override
    public void attachBaseContext(Context context) {
        // The context is wrapped with ViewPump before attaching, the same as the other screens.
        super.attachBaseContext(ViewPumpContextWrapper.Companion.wrap(context));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_otp;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The views below exist only after super.onCreate has set the content from getLayoutId().
        super.onCreate(savedInstanceState);
        ((ImageView) this.findViewById(R.id.image_view_verify_otp_back)).setOnClickListener(new VerifyOtpBackClickListener(this));
        ((Button) this.findViewById(R.id.button_verify_otp)).setOnClickListener(VerifyOtpNoOpClickListener.INSTANCE);
    }
}
