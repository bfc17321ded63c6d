/*
 * Reacts to SMS consent callbacks for the ISP OTP screen by starting a received consent intent for
 * a result on the activity. A timeout does nothing.
 */
package app.ui.otp.listeners;

import android.content.Intent;

import app.sms.SmsBroadcastReceiver;

import com.zalmedex.viatv.ott.ui.otp.LoginISPOTPActivity;

public final class LoginIspOtpSmsListener implements SmsBroadcastReceiver.SmsListener {
    public final LoginISPOTPActivity activity;

    /**
     * Empty on purpose in effect: a timeout starts nothing and leaves the screen as it is.
     */
    @Override
    public void onTimeout() {
    }

    public LoginIspOtpSmsListener(LoginISPOTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentIntent(Intent intent) {
        // The result comes back to the activity with request code 100
        if (intent != null) {
            this.activity.startActivityForResult(intent, 100);
        }
    }
}
