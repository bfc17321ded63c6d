/*
 * Screen shown after registration, using the shared BaseActivity layout mechanism. Its two buttons
 * each get their own listener class, and both listeners receive this activity.
 */
package com.zalmedex.viatv.ott.ui.verification;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.base.BaseActivity;

import app.ui.verification.listeners.VerificationUserOtpClickListener;
import app.ui.verification.listeners.VerificationUserStartOtpListener;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Shown after registration; both of its buttons lead to the code entry screen.
 */
public final class VerificationUserActivity extends BaseActivity {
    @Override
    public void attachBaseContext(Context context) {
        // Fonts and other inflation hooks come from ViewPump, so the base context is wrapped
        // before it is attached, the same way as on the splash screen.
        super.attachBaseContext(ViewPumpContextWrapper.Companion.wrap(context));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verification_user;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The buttons are looked up after super.onCreate, which is expected to inflate
        // getLayoutId(). Without that layout, findViewById returns null and the casts fail.
        super.onCreate(savedInstanceState);
        ((Button) this.findViewById(R.id.button_verification_user_otp)).setOnClickListener(new VerificationUserOtpClickListener(this));
        ((Button) this.findViewById(R.id.button_verification_user_start_otp)).setOnClickListener(new VerificationUserStartOtpListener(this));
    }
}
