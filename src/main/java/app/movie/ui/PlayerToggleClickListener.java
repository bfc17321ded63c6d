/*
 * On click, and only if the activity has a player, clears the activity's playWhenReady flag, then
 * passes the flag read back through getPlayWhenReady to that player.
 */
package app.movie.ui;

import android.view.View;

import com.zalmedex.viatv.ott.ui.dashboard.movie.MoviePlayerActivity;

public final class PlayerToggleClickListener implements View.OnClickListener {

  public final MoviePlayerActivity activity;

  public PlayerToggleClickListener(MoviePlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    if (activity.getPlayer() != null) {
      activity.setPlayWhenReady(false);
      activity.getPlayer().setPlayWhenReady(activity.getPlayWhenReady());
    }
  }
}
