/*
 * Click handler that toggles playback on the held MoviePlayerActivity by calling its
 * togglePlayPause, whatever view was clicked.
 */
package app.movie.ui;

import android.view.View;

import com.zalmedex.viatv.ott.ui.dashboard.movie.MoviePlayerActivity;

public final class PlayerControlsClickListener implements View.OnClickListener {

  public final MoviePlayerActivity activity;

  public PlayerControlsClickListener(MoviePlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.togglePlayPause();
  }
}
