package app.login.ui;

import android.view.View;

/**
 * A no-op implementation of OnClickListener for Login related UI components.
 *
 * <p> This implementation does nothing when OnClick event gets triggered
 */
public final class NoOpLoginUserClickListener implements View.OnClickListener {
    /**
     * Shared stateless instance; the listener holds no state, so one object serves every view.
     */
    public static final NoOpLoginUserClickListener INSTANCE =
            new NoOpLoginUserClickListener();

    @Override
    public final void onClick(View view) {
    }
}
