/*
 * Sends a click on its view to the season player activity's onBackPressed, so the on-screen
 * control behaves like the system back action.
 */
package app.series.player;

import android.view.View;

import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesSeasonPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class is responsible for the click event on Back
 */
public final class SeasonBackClickListener implements View.OnClickListener {

    public final SeriesSeasonPlayerActivity activity;

    public SeasonBackClickListener(SeriesSeasonPlayerActivity seriesSeasonPlayerActivity) {
        this.activity = seriesSeasonPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        SeriesSeasonPlayerActivity activity = this.activity;
        // A null activity throws NullPointerException here, before onBackPressed.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }
}
