/*
 * Behaves the same as VerificationUserOtpClickListener. Each click starts VerifyOTPActivity from
 * the held verification activity with a plain intent and no extras, whichever view was clicked.
 */
package app.ui.verification.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalmedex.viatv.ott.ui.verification.VerificationUserActivity;
import com.zalmedex.viatv.ott.ui.verify.VerifyOTPActivity;

public final class VerificationUserStartOtpListener implements View.OnClickListener {
    public final VerificationUserActivity verificationActivity;

    public VerificationUserStartOtpListener(VerificationUserActivity verificationUserActivity) {
        this.verificationActivity = verificationUserActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity context = this.verificationActivity;
        context.startActivity(new Intent(context, VerifyOTPActivity.class));
    }
}
