package app.series.player;

import android.content.pm.ActivityInfo;

import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesSeasonPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SeasonSensorOrientationRunnable implements Runnable {

    public final SeriesSeasonPlayerActivity activity;

    public SeasonSensorOrientationRunnable(SeriesSeasonPlayerActivity seriesSeasonPlayerActivity) {
        this.activity = seriesSeasonPlayerActivity;
    }

    /**
     * Sets the activity's orientation to full sensor each time it runs and changes no other state.
     */
    @Override    // java.lang.Runnable
    public final void run() {
        SeriesSeasonPlayerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }
}
