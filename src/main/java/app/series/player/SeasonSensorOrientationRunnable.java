package app.series.player;

import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesSeasonPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SeasonSensorOrientationRunnable implements Runnable {

    public final SeriesSeasonPlayerActivity activity;

    public SeasonSensorOrientationRunnable(SeriesSeasonPlayerActivity seriesSeasonPlayerActivity) {
        this.activity = seriesSeasonPlayerActivity;
    }

    /**
     * Sets requested orientation 10 on the activity each time it runs and changes no other state.
     */
    @Override    // java.lang.Runnable
    public final void run() {
        SeriesSeasonPlayerActivity activity = this.activity;
        int i = SeriesSeasonPlayerActivity.INITIAL_ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.setRequestedOrientation(10);
    }
}
