/*
 * One shared listener instance that accepts clicks and does nothing with them.
 */
package app.ui.verify.listeners;

import android.view.View;

public final class VerifyOtpNoOpClickListener implements View.OnClickListener {
    public static final VerifyOtpNoOpClickListener INSTANCE = new VerifyOtpNoOpClickListener();

    @Override
    public final void onClick(View view) {
        // Clicks are ignored.
    }
}
