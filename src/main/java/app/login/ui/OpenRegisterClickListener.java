package app.login.ui;

import android.content.Intent;
import android.view.View;

import com.zalmedex.viatv.ott.ui.login.LoginActivity;
import com.zalmedex.viatv.ott.ui.register.RegisterUserActivity;

/**
 * An implementation of {@link View.OnClickListener} to open {@link RegisterUserActivity}.
 *
 */
public final class OpenRegisterClickListener implements View.OnClickListener {
    /**
     * The login activity is not finished here, so going back from registration returns to it.
     */
    public final LoginActivity activity;

    /**
     * Constructs a new instance of {@link OpenRegisterClickListener}, given an {@link LoginActivity}.
     *
     * @param activity The {@link LoginActivity}.
     */
    public OpenRegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Starts the registration screen with the login activity as its source context.
        this.activity.startActivity(new Intent(this.activity, RegisterUserActivity.class));
    }
}
