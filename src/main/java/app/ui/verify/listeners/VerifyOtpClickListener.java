package app.ui.verify.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.zalmedex.viatv.ott.ui.verify.VerifyOTPActivity;

/**
 * Each click calls a() on the activity's l member.
 */
public final class VerifyOtpClickListener implements View.OnClickListener {
    public final VerifyOTPActivity verifyOtpActivity;

    public VerifyOtpClickListener(VerifyOTPActivity verifyOTPActivity) {
        this.verifyOtpActivity = verifyOTPActivity;
    }

    @Override
    public final void onClick(View view) {
        // The field is read as ComponentActivity because l is reached through that type.
        ComponentActivity activity = this.verifyOtpActivity;
        activity.l.a();
    }
}
