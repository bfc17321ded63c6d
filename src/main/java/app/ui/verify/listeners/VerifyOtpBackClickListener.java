package app.ui.verify.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.zalmedex.viatv.ott.ui.verify.VerifyOTPActivity;

/**
 * Each click runs the activity's back dispatcher.
 */
public final class VerifyOtpBackClickListener implements View.OnClickListener {
    public final VerifyOTPActivity verifyOtpActivity;

    public VerifyOtpBackClickListener(VerifyOTPActivity verifyOTPActivity) {
        this.verifyOtpActivity = verifyOTPActivity;
    }

    @Override
    public final void onClick(View view) {
        // The field is read as ComponentActivity because the back dispatcher is reached through that type.
        ComponentActivity activity = this.verifyOtpActivity;
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
