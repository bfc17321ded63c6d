package app.login.ui;

import android.content.Intent;
import android.view.View;

import com.zalmedex.viatv.ott.ui.login.LoginActivity;
import com.zalmedex.viatv.ott.ui.login.LoginISPActivity;

/**
 * An implementation of {@link View.OnClickListener} to open {@link LoginISPActivity}.
 *
 */
public final class OpenIspLoginClickListener implements View.OnClickListener {
    /**
     * The login activity is not finished when another screen opens, so it stays on the back stack.
     */
    public final LoginActivity activity;

    /**
     * Constructs a new instance of {@link OpenIspLoginClickListener}, given an {@link LoginActivity}.
     *
     * @param activity The {@link LoginActivity}.
     */
    public OpenIspLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The activity is both the intent's source context and the caller that starts the ISP
        // login screen.
        this.activity.startActivity(new Intent(this.activity, LoginISPActivity.class));
    }
}
