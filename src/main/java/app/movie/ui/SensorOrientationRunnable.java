/*
 * Runnable that lets MoviePlayerActivity follow the device sensor in every rotation, including
 * reverse portrait and landscape, by requesting SCREEN_ORIENTATION_FULL_SENSOR.
 */
package app.movie.ui;

import android.content.pm.ActivityInfo;

import com.zalmedex.viatv.ott.ui.dashboard.movie.MoviePlayerActivity;

public final class SensorOrientationRunnable implements Runnable {

  public final MoviePlayerActivity activity;

  public SensorOrientationRunnable(MoviePlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
  }
}
