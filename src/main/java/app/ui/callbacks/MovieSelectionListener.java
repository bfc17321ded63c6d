/*
 * A callback that receives a Movie together with the MovieCategory passed alongside it.
 */
package app.ui.callbacks;

import com.zalmedex.viatv.ott.data.response.Movie;
import com.zalmedex.viatv.ott.data.response.MovieCategory;

public interface MovieSelectionListener {
    void onMovieSelected(MovieCategory category, Movie movie);
}
