/*
 * Forwards each click to the activity's togglePlayPause, exactly as the controls and overlay
 * listeners do.
 */
package app.movie.ui;

import android.view.View;

import com.zalmedex.viatv.ott.ui.dashboard.movie.MoviePlayerActivity;

public final class PlayerSurfaceClickListener implements View.OnClickListener {

  public final MoviePlayerActivity activity;

  public PlayerSurfaceClickListener(MoviePlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.togglePlayPause();
  }
}
