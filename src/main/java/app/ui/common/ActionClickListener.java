/*
 * Adapts a Kotlin no-argument function into a View click listener that calls it on every click,
 * whichever view was clicked.
 */
package app.ui.common;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final Function0 onActionClicked;

    public ActionClickListener(Function0 onActionClicked) {
        this.onActionClicked = onActionClicked;
    }

    @Override
    public final void onClick(View view) {
        this.onActionClicked.invoke();
    }
}
