/*
 * A Runnable that sets the live TV player activity's requested orientation to follow the device
 * sensor whenever it runs.
 */
package app.livetv.player;

import android.app.Activity;

import com.zalmedex.viatv.ott.ui.dashboard.livetv.LiveTVPlayerActivity;

public final class SensorOrientationRunnable implements Runnable {
    public final LiveTVPlayerActivity activity;

    public SensorOrientationRunnable(LiveTVPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        // 10: orientation follows the full sensor
        activity.setRequestedOrientation(10);
    }
}
