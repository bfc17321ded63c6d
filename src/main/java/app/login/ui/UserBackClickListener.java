/*
 * Click listener that forwards a tap to the OnBackPressedDispatcher of the held LoginUserActivity,
 * so the view behaves like the back action and runs any registered back callbacks.
 */
package app.login.ui;

import android.view.View;

import com.zalmedex.viatv.ott.ui.login.LoginUserActivity;

public final class UserBackClickListener implements View.OnClickListener {
    public final LoginUserActivity activity;

    public UserBackClickListener(LoginUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Forwards the click to the activity's back-press handling
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
