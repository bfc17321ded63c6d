package app.login.ui;

import android.view.View;

/**
 * A no-op implementation of OnClickListener for Login Activity UI components.
 *
 * <p> This implementation does nothing when OnClick event gets triggered
 */
public final class NoOpUserClickListener implements View.OnClickListener {
    /**
     * Shared stateless instance, so callers never need to create another.
     */
    public static final NoOpUserClickListener INSTANCE =
            new NoOpUserClickListener();

    @Override
    public final void onClick(View view) {
    }
}
