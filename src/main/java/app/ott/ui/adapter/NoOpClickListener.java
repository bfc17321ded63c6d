/*
 * Click listener whose onClick does nothing, shared through its single INSTANCE.
 */
package app.ott.ui.adapter;

import android.view.View;

public final
class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
