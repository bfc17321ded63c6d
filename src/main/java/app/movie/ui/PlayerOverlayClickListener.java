/*
 * Routes clicks on its view to MoviePlayerActivity.togglePlayPause, the same single call the
 * controls and surface listeners make.
 */
package app.movie.ui;

import android.view.View;

import com.zalmedex.viatv.ott.ui.dashboard.movie.MoviePlayerActivity;

public final class PlayerOverlayClickListener implements View.OnClickListener {

  public final MoviePlayerActivity activity;

  public PlayerOverlayClickListener(MoviePlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.togglePlayPause();
  }
}
