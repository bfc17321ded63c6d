package app.login.ui;

import android.content.Intent;
import android.view.View;

import com.zalmedex.viatv.ott.ui.login.LoginActivity;
import com.zalmedex.viatv.ott.ui.login.LoginUserActivity;

/**
 * An implementation of {@link View.OnClickListener} to open {@link LoginUserActivity}.
 *
 */
public final class OpenUserLoginClickListener implements View.OnClickListener {
    /**
     * The login activity is not finished here, so going back from user login returns to it.
     */
    public final LoginActivity activity;

    /**
     * Constructs a new instance of {@link OpenUserLoginClickListener}, given an {@link LoginActivity}.
     *
     * @param activity The {@link LoginActivity}.
     */
    public OpenUserLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Starts the user login screen with the login activity as its source context.
        activity.startActivity(new Intent(activity, LoginUserActivity.class));
    }
}
