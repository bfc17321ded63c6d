package app.series.player;

import android.view.View;

import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesSeasonPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SeasonCoverPlayClickListener implements View.OnClickListener {

    public final SeriesSeasonPlayerActivity activity;

    public SeasonCoverPlayClickListener(SeriesSeasonPlayerActivity seriesSeasonPlayerActivity) {
        this.activity = seriesSeasonPlayerActivity;
    }

    /**
     * Shares resumeOrStartPlayback with SeasonPlayClickListener, so changing that method
     * changes both controls. The view argument is ignored.
     */
    @Override    // android.view.View$OnClickListener
    public final void onClick(View view) {
        SeriesSeasonPlayerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.resumeOrStartPlayback();
    }
}
