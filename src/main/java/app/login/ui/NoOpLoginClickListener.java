package app.login.ui;

import android.view.View;

/**
 * A no-op implementation of OnClickListener for login related UI components.
 *
 * <p> This implementation does nothing when OnClick event gets triggered
 */
public final class NoOpLoginClickListener implements View.OnClickListener {
    /**
     * Shared stateless instance, so callers never need to create another.
     */
    public static final NoOpLoginClickListener INSTANCE =
            new NoOpLoginClickListener();

    @Override
    public final void onClick(View view) {
    }
}
