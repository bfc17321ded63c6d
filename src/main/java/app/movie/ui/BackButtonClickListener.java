/*
 * Click handler that forwards any click on its view to the held MoviePlayerActivity's
 * onBackPressed, whichever view was clicked.
 */
package app.movie.ui;

import android.view.View;

import com.zalmedex.viatv.ott.ui.dashboard.movie.MoviePlayerActivity;

public final class BackButtonClickListener implements View.OnClickListener {

  public final MoviePlayerActivity activity;

  public BackButtonClickListener(MoviePlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.onBackPressed();
  }
}
