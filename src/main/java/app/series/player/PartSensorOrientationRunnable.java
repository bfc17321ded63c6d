/*
 * Switches the series part player activity to sensor-driven orientation when it runs. It holds
 * only that activity and does nothing else, so when the orientation is released depends entirely
 * on where this runnable is posted or run; running it again repeats the same request.
 */
package app.series.player;

import android.content.pm.ActivityInfo;

import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesPartPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PartSensorOrientationRunnable implements Runnable {
    public final SeriesPartPlayerActivity activity;

    public PartSensorOrientationRunnable(SeriesPartPlayerActivity seriesPartPlayerActivity) {
        this.activity = seriesPartPlayerActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SeriesPartPlayerActivity seriesPartPlayerActivity = this.activity;
        Intrinsics.checkNotNullParameter(seriesPartPlayerActivity, "this$0");
        // SCREEN_ORIENTATION_FULL_SENSOR lets the sensor choose any of
        // the four orientations.
        seriesPartPlayerActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }
}
