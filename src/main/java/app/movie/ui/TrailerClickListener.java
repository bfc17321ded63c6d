/*
 * Click handler for the trailer control that starts no playback and only shows a fixed toast
 * saying the trailer is not available.
 */
package app.movie.ui;

import android.view.View;

import app.ui.base.AppUtils;

import com.zalmedex.viatv.ott.ui.dashboard.movie.MoviePlayerActivity;

public final class TrailerClickListener implements View.OnClickListener {

  public final MoviePlayerActivity activity;

  public TrailerClickListener(MoviePlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    AppUtils.showToast(activity, "The trailer is not available at this moment.");
  }
}
