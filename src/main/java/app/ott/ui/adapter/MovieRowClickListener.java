/*
 * Row click handler for MovieAdapter. It keeps the adapter and the movie bound to the row, and on
 * click passes that movie to the adapter's onItemClick, which in MovieCategoryAdapter is a
 * MovieClickHandler.
 */
package app.ott.ui.adapter;

import android.view.View;

import com.zalmedex.viatv.ott.data.response.Movie;

import kotlin.jvm.internal.Intrinsics;

public final
class MovieRowClickListener implements View.OnClickListener {
    public final MovieAdapter owner;
    public final Movie item;

    public MovieRowClickListener(MovieAdapter movieAdapter, Movie movie) {
        this.owner = movieAdapter;
        this.item = movie;
    }

    @Override
    public final void onClick(View view) {
        MovieAdapter movieAdapter = this.owner;
        Movie movie = this.item;
        Intrinsics.checkNotNullParameter(movieAdapter, "this$0");
        Intrinsics.checkNotNullParameter(movie, "$item");
        movieAdapter.onItemClick.invoke(movie);
    }
}
