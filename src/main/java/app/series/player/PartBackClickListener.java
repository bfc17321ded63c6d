/*
 * Forwards a click on its view to the part player activity's onBackPressed, so the on-screen back
 * control runs the same back handling as the system back action.
 */
package app.series.player;

import android.view.View;

import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesPartPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PartBackClickListener implements View.OnClickListener {
    public final SeriesPartPlayerActivity activity;

    public PartBackClickListener(SeriesPartPlayerActivity seriesPartPlayerActivity) {
        this.activity = seriesPartPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        SeriesPartPlayerActivity activity = this.activity;
        // Throws NullPointerException if the listener was built with a null activity, before any
        // back handling runs.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }
}
