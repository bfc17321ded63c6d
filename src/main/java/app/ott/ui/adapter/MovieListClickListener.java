/*
 * Row click handler for MoviePlayerAdapter. It keeps the adapter and the movie bound to the row.
 * On click it calls onItemClick with the adapter's category field, read at click time, and that
 * movie, after checking that neither is null.
 */
package app.ott.ui.adapter;

import android.view.View;

import com.zalmedex.viatv.ott.data.response.Movie;

import kotlin.jvm.internal.Intrinsics;

public final
class MovieListClickListener implements View.OnClickListener {
    public final MoviePlayerAdapter owner;
    public final Movie item;

    public MovieListClickListener(MoviePlayerAdapter moviePlayerAdapter, Movie movie) {
        this.owner = moviePlayerAdapter;
        this.item = movie;
    }

    @Override
    public final void onClick(View view) {
        MoviePlayerAdapter moviePlayerAdapter = this.owner;
        Movie item = this.item;
        Intrinsics.checkNotNullParameter(moviePlayerAdapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        moviePlayerAdapter.onItemClick.invoke(moviePlayerAdapter.category, item);
    }
}
