package app.ott.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.AppUtils;
import app.ui.base.DiffListAdapter;
import app.ui.callbacks.MovieSelectionListener;

import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.response.Movie;
import com.zalmedex.viatv.ott.data.response.MovieCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import s0.n;
import s0.t.b.l;
import s0.t.c.h;
import s0.t.c.i;
import s0.u.a;
import s0.u.b;
import s0.x.f;

/**
 * this is the recycler adapter for the categories.
 */
public final
class MovieCategoryAdapter extends DiffListAdapter<MovieCategory> {
    public static final
    f<Object>[] $$delegatedProperties;

    public RecyclerView recyclerView;
    public MovieAdapter adapter;
    public MovieSelectionListener listener;
    /**
     * Backing store for getItems. Each new list passes through MovieCategoryItemsObserver and is
     * diffed against the previous one.
     */
    public final b items;

    public int layoutId = R.layout.item_movie_category;
    public List<Movie> movies = new ArrayList<>();

    public MovieCategoryAdapter() {
        super();

        s0.p.h initialValue = s0.p.h.g_3;
        // Both observer parameters get the same starting value, and the first is ignored.
        items = new MovieCategoryAdapter.MovieCategoryItemsObserver(initialValue, initialValue, this);
    }

    /**
     * this class is an observer for our [items] list. Anytime a new list is assigned to [items], the
     * differences between the old and the new list are dispatched to this adapter.
     *
     * @param defaultValue unused.
     * @param initialValue the initial value of the property.
     * @param adapter the DiffListAdapter that controls the list of movie categories.
     */
    public static final
    class MovieCategoryItemsObserver extends a<List<? extends MovieCategory>> {
        public final MovieCategoryAdapter adapter;

        public MovieCategoryItemsObserver(Object defaultValue, Object initialValue, MovieCategoryAdapter adapter) {
            super(initialValue);
            this.adapter = adapter;
        }

        @Override
        public void c(f<?> property, List<? extends MovieCategory> oldValue, List<? extends MovieCategory> newValue) {
            h.e(property, "property");
            DiffListAdapter adapter = this.adapter;
            // MovieCategoryEquals decides which rows count as the same when the old and new lists
            // are diffed.
            adapter.dispatchDiffUpdates(adapter, oldValue, newValue, MovieCategoryEquals.INSTANCE);
        }
    }

    @Override
    public List<MovieCategory> getItems() {
        return (List) items.b(this, $$delegatedProperties[0]);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void bindViewHolder(RecyclerView.a0 viewHolder, int position) {
        h.e(viewHolder, "holder");
        MovieCategory category = (MovieCategory) getItems().get(position);
        View view = viewHolder.b;

        // set movie list
        List list = s0.t.c.u.a(category.getMovie());
        h.e(list, "<set-?>");
        // Replaced on every bind, so movies, recyclerView and adapter always hold the most
        // recently bound row's state.
        movies = list;

        // The name is set only when the category has at least one movie. For an empty category the
        // TextView keeps whatever text it already had.
        if (movies.isEmpty() ? false : true) {
            ((TextView) view.findViewById(R.id.item_movie_category_name)).setText(category.getCategoryName());
        }
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.item_recycler_view_movie);
        h.d(recyclerView, "item_recycler_view_movie");
        h.e(recyclerView, "<set-?>");
        this.recyclerView = recyclerView;

        Object delegatedProperties = MovieAdapter.$$delegatedProperties;
        Context context = view.getContext();
        h.d(context, "context");
        // Captures this row's category, so a movie click reports the category the movie was shown
        // under.
        MovieClickHandler handler = new MovieClickHandler(category);
        // A new MovieAdapter per bind keeps a recycled row from showing the previous category's
        // movies.
        adapter = new MovieAdapter(context, handler);
        List<Movie> movieList = this.movies;
        h.e(movieList, "<set-?>");
        // Loads this row's movies into the nested adapter through its items property, using index
        // 0 of MovieAdapter's property array.
        adapter.items.a(adapter, MovieAdapter.$$delegatedProperties[0], movieList);
        RecyclerView movieRecyclerView = this.recyclerView;
        if (movieRecyclerView == null) {
            h.l("recyclerViewMovie");
            throw null;
        }
        movieRecyclerView.setNestedScrollingEnabled(true);
        if (movieRecyclerView != null) {
            Context recyclerViewContext = movieRecyclerView.getContext();
            h.d(recyclerViewContext, "context");
            AppUtils.setupRecyclerView(movieRecyclerView, recyclerViewContext, false, 0, 0, 15, 0, 8);
            MovieAdapter adapter = this.adapter;
            if (adapter != null) {
                movieRecyclerView.setAdapter(adapter);
                return;
            } else {
                h.l("movieRecyclerViewAdapter");
                throw null;
            }
        } else {
            h.l("recyclerViewMovie");
            throw null;
        }
    }

    /**
     * when the movie is clicked, it'll call this function which is set in [bindViewHolder] above.
     */
    public final
    class MovieClickHandler extends i implements l<Movie, n> {
        private final MovieCategory category;

        public MovieClickHandler(MovieCategory category) {
            super(1);
            this.category = category;
        }

        @Override
        public n a(Movie movie) {
            Movie selectedMovie = movie;
            h.e(selectedMovie, "movie");
            // Read at click time, so the listener may be set after rows are bound.
            MovieSelectionListener movieSelectionListener = listener;
            h.c(movieSelectionListener);
            // Unlike the live TV handler, this passes only the category and the movie, not the
            // whole category list.
            movieSelectionListener.onMovieSelected(category, selectedMovie);

            return n.a;
        }
    }

    static {
        // This is the only entry. It describes getItems, and getItems reads the list through index
        // 0.
        s0.t.c.k itemsProperty = new s0.t.c.k(s0.t.c.s.a(MovieCategoryAdapter.class), "items", "getItems()Ljava/util/List;");
        Objects.requireNonNull(s0.t.c.s.a);
        $$delegatedProperties = new f[] { itemsProperty };
    }
}
