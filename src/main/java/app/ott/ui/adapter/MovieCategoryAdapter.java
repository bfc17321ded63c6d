/*
 * Shows movie categories; each row holds the category name and a nested list of that category's
 * movies. Assigning items runs MovieCategoryItemsObserver.afterChange, which diffs the lists with
 * MovieCategoryEquals. On each bind, onBindViewHolder builds a new MovieAdapter wired to a
 * MovieClickHandler for that category, fills it through the MovieAdapter's itemsDelegate, and
 * attaches it to the row's inner RecyclerView. A movie click reaches listener.onMovieSelected with
 * the category and the movie. The recyclerView, adapter and movies fields are overwritten on every
 * bind, so they describe the row bound last.
 */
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

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KMutableProperty1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * this is the recycler adapter for the categories.
 */
public final
class MovieCategoryAdapter extends DiffListAdapter<MovieCategory> {
    /**
     * The single KProperty for items, built in the static block and passed to each getValue and
     * setValue call on the delegate.
     */
    public static final
    KProperty<Object>[] delegatedProperties;

    public RecyclerView recyclerView;
    public MovieAdapter adapter;
    /**
     * Receives movie selections. It is read only when a movie is clicked, and if it is null at
     * that moment the click throws.
     */
    public MovieSelectionListener listener;
    public final ReadWriteProperty items;

    public int layoutId = R.layout.item_movie_category;
    /**
     * Movies of the category bound last. It starts empty and is replaced on each bind.
     */
    public List<Movie> movies = new ArrayList<>();

    public MovieCategoryAdapter() {
        super();

        EmptyList initialValue = EmptyList.INSTANCE;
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
    class MovieCategoryItemsObserver extends ObservableProperty<List<? extends MovieCategory>> {
        public final MovieCategoryAdapter adapter;

        public MovieCategoryItemsObserver(Object defaultValue, Object initialValue, MovieCategoryAdapter adapter) {
            super((List<? extends MovieCategory>) initialValue);
            this.adapter = adapter;
        }

        @Override
        public void afterChange(KProperty<?> property, List<? extends MovieCategory> oldValue, List<? extends MovieCategory> newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            DiffListAdapter adapter = this.adapter;
            adapter.dispatchDiffUpdates(adapter, oldValue, newValue, MovieCategoryEquals.INSTANCE);
        }
    }

    @Override
    public List<MovieCategory> getItems() {
        return (List) items.getValue(this, delegatedProperties[0]);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        MovieCategory category = getItems().get(position);
        View view = viewHolder.itemView;

        // set movie list
        List categoryMovies = TypeIntrinsics.asMutableList(category.getMovie());
        // A null movie list is rejected here, before it replaces the shared movies field.
        Intrinsics.checkNotNullParameter(categoryMovies, "<set-?>");
        movies = categoryMovies;

        // The name is set only for a category that has movies. With 0 movies, the TextView keeps
        // the text it already had, which on a recycled view is the name from the row shown there
        // before. With 3 movies, the name is written.
        if (movies.isEmpty() ? false : true) {
            ((TextView) view.findViewById(R.id.item_movie_category_name)).setText(category.getCategoryName());
        }
        RecyclerView recyclerView = view.findViewById(R.id.item_recycler_view_movie);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "item_recycler_view_movie");
        Intrinsics.checkNotNullParameter(recyclerView, "<set-?>");
        this.recyclerView = recyclerView;

        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // A new handler and a new child adapter are made on every bind, so a recycled row never
        // keeps the movies or category of an earlier row.
        MovieClickHandler handler = new MovieClickHandler(category);
        adapter = new MovieAdapter(context, handler);
        List<Movie> movieList = this.movies;
        Intrinsics.checkNotNullParameter(movieList, "<set-?>");
        // The child's list is filled through its itemsDelegate before the adapter is attached, so
        // the first diff runs against the empty starting list.
        adapter.itemsDelegate.setValue(adapter, MovieAdapter.delegatedProperties[0], movieList);
        RecyclerView movieRecyclerView = this.recyclerView;
        if (movieRecyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewMovie");
            throw null;
        }
        movieRecyclerView.setNestedScrollingEnabled(true);
        if (movieRecyclerView != null) {
            Context recyclerViewContext = movieRecyclerView.getContext();
            Intrinsics.checkNotNullExpressionValue(recyclerViewContext, "context");
            AppUtils.setupRecyclerView(movieRecyclerView, recyclerViewContext, false, 0, 0, 15, 0, 8);
            MovieAdapter adapter = this.adapter;
            if (adapter != null) {
                // The adapter is attached last, after its list is filled and the RecyclerView is
                // set up.
                movieRecyclerView.setAdapter(adapter);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("movieRecyclerViewAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewMovie");
            throw null;
        }
    }

    /**
     * when the movie is clicked, it'll call this function which is set in [bindViewHolder] above.
     */
    public final
    class MovieClickHandler extends Lambda<Unit> implements Function1<Movie, Unit> {
        /**
         * The category is captured at bind time, so each row's handler reports its own category.
         */
        private final MovieCategory category;

        public MovieClickHandler(MovieCategory category) {
            super(1);
            this.category = category;
        }

        @Override
        public Unit invoke(Movie movie) {
            Movie selectedMovie = movie;
            Intrinsics.checkNotNullParameter(selectedMovie, "movie");
            MovieSelectionListener movieSelectionListener = listener;
            Intrinsics.checkNotNull(movieSelectionListener);
            // Unlike the live TV handler, this passes only the captured category and the clicked
            // movie, not the whole category list.
            movieSelectionListener.onMovieSelected(category, selectedMovie);

            return Unit.INSTANCE;
        }
    }

    static {
        // Builds a property reference named items with the getItems signature; it is the only
        // entry in delegatedProperties.
        MutablePropertyReference1Impl itemsProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(MovieCategoryAdapter.class), "items", "getItems()Ljava/util/List;");
        KMutableProperty1 itemsRef = Reflection.mutableProperty1(itemsProperty);
        delegatedProperties = new KProperty[] { itemsRef };
    }
}
