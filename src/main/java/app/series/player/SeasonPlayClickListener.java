package app.series.player;

import android.view.View;

import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesSeasonPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SeasonPlayClickListener implements View.OnClickListener {

    public final SeriesSeasonPlayerActivity activity;

    public SeasonPlayClickListener(SeriesSeasonPlayerActivity seriesSeasonPlayerActivity) {
        this.activity = seriesSeasonPlayerActivity;
    }

    /**
     * Shares resumeOrStartPlayback with SeasonCoverPlayClickListener, so both controls act the same.
     * The clicked view is not used.
     */
    @Override    // android.view.View$OnClickListener
    public final void onClick(View view) {
        SeriesSeasonPlayerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.resumeOrStartPlayback();
    }
}
