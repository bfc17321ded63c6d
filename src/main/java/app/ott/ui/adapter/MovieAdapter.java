/*
 * Shows movies as rows with a name, a logo and a watch-progress bar. The list is held in an
 * ObservableProperty delegate that starts as the empty list. Each time the delegate is given a new
 * list, afterChange passes the old and new lists to dispatchDiffUpdates, with MovieEquality as the
 * item comparer. onBindViewHolder and getItems both read that same delegate, so rows are always
 * bound from the latest list.
 */
package app.ott.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.AppUtils;
import app.ui.base.DiffListAdapter;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.response.Movie;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Adapter to handle Movie Component List View
 */
public final class MovieAdapter
        extends DiffListAdapter<Movie> {
    /**
     * Holds one KProperty describing "items". It is passed as the property argument on every
     * getValue call to itemsDelegate, so index 0 is the only slot.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(MovieAdapter.class), "items",
            "getItems()Ljava/util/List;"))};
    /**
     * This class never calls the callback itself. Each row's MovieRowClickListener is given this
     * adapter and the bound movie.
     */
    public final Function1<Movie, Unit> onItemClick;
    public final ReadWriteProperty itemsDelegate;

    public MovieAdapter(Context context, Function1<? super Movie, Unit> onClick) {
        super();

        layoutId = R.layout.item_movie;
        EmptyList initialItems = EmptyList.INSTANCE;
        this.onItemClick = (Function1<Movie, Unit>) onClick;
        // The empty list is passed twice, but only the second argument becomes the stored value.
        // getItems therefore returns an empty list until the delegate is set.
        itemsDelegate = new MovieItemsObservable(initialItems, initialItems, this);
    }

    /**
     * Binds the movie at the given position to the view holder
     *
     * @param holder      view holder to bind
     * @param position:   item position in the list
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // position indexes the current delegate list, so it must be below that list's size or get
        // throws.
        Movie movie = ((List<Movie>) itemsDelegate.getValue(this, delegatedProperties[0])).get(position);
        View itemView = holder.itemView;
        TextView textView = itemView.findViewById(R.id.item_movie_name);
        textView.setText(movie.getName());

        ImageView imageView = itemView.findViewById(R.id.item_movie_logo);
        // The image address is the BASE_URL string resource with the logo path appended. The same
        // drawable is passed for both fallback images.
        AppUtils.loadImage(imageView, Intrinsics.stringPlus(itemView.getContext().getString(R.string.BASE_URL), movie.getLogo()), R.drawable.ic_launcher_background, R.drawable.ic_launcher_background);

        // Progress is a percentage of duration. For example, duration 7200 and continueWatching
        // 1800 give 1800/7200*100 = 25, and 1/3 gives 33 after the int cast truncates. The float
        // cast stops the division from truncating to 0. When continueWatching is equal to or above
        // duration, including both being 0, the else branch shows 0. That also keeps a zero
        // duration out of the divisor.
        if ((int) movie.getDuration() > (int) movie.getContinueWatching()) {
            ((LinearProgressIndicator) itemView.findViewById(R.id.progress_bar_movie_progress)).setMax(100);
            ((LinearProgressIndicator) itemView.findViewById(R.id.progress_bar_movie_progress)).setProgress((int) ((float) movie.getContinueWatching() / movie.getDuration() * 100));
        } else {
            ((LinearProgressIndicator) itemView.findViewById(R.id.progress_bar_movie_progress)).setMax(100);
            ((LinearProgressIndicator) itemView.findViewById(R.id.progress_bar_movie_progress)).setProgress(0);
        }

        // A fresh listener is set on every bind, so a recycled row refers to the movie it now
        // shows, not one from an earlier bind.
        holder.itemView.setOnClickListener(new MovieRowClickListener(this, movie));
    }

    @Override
    public List<Movie> getItems() {
        return (List) itemsDelegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * Dispatches diff updates whenever the items list is replaced
     */
    public static final class MovieItemsObservable
            extends ObservableProperty {
        public final MovieAdapter adapter;

        public MovieItemsObservable(Object initialValue,
                                    Object value,
                                    MovieAdapter adapter) {
            super(value);
            this.adapter = adapter;
        }

        /**
         * Runs after the delegate stores a new list. Both lists are cast unchecked before the diff
         * is dispatched.
         */
        @Override
        public void afterChange(KProperty property,
                                   Object oldValue,
                                   Object newValue) {
            List newItems = (List) newValue;
            List oldItems = (List) oldValue;
            adapter.dispatchDiffUpdates(adapter, oldItems, newItems, MovieAdapter.MovieEquality.INSTANCE);
        }

    }

    public static final class MovieEquality
            extends Lambda implements Function2 {
        public static final MovieAdapter.MovieEquality INSTANCE = new MovieAdapter.MovieEquality();

        public MovieEquality() {
            super(2);
        }

        @Override
        public Boolean invoke(Object oldItem, Object newItem) {
            Movie oldMovie = (Movie) oldItem;
            Movie newMovie = (Movie) newItem;
            return Intrinsics.areEqual(oldMovie, newMovie);
        }
    }

    /**
     * Set to item_movie in the constructor and returned by getLayoutId.
     */
    public int layoutId;

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }
}
