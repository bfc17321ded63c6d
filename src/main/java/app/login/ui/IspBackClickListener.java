/*
 * Click listener that sends a tap to the OnBackPressedDispatcher of the held LoginISPActivity, so
 * the view acts like the back action and runs any registered callbacks.
 */
package app.login.ui;

import android.view.View;

import com.zalmedex.viatv.ott.ui.login.LoginISPActivity;

public final class IspBackClickListener implements View.OnClickListener {
    public final LoginISPActivity activity;

    public IspBackClickListener(LoginISPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Forwards the click to the activity's back-press handling
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
