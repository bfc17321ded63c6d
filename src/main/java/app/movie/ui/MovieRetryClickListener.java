/*
 * Retry action for the movie error view. It shows the category list again, calls showErrorView
 * with false and an empty message, then asks the MovieViewModel to load movies again.
 */
package app.movie.ui;

import android.view.View;

import app.ui.base.AppUtils;

public final class MovieRetryClickListener implements View.OnClickListener {

  public final MovieFragment fragment;

  public MovieRetryClickListener(MovieFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    fragment.recyclerViewMovieCategory.setVisibility(View.VISIBLE);
    AppUtils.showErrorView(false, fragment.includeError, fragment.textViewErrorMessage,
        fragment.imageViewErrorIcon, 0, "");

    fragment.getMovieViewModel().loadMovie();
  }
}
