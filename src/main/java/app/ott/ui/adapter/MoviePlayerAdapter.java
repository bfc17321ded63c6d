/*
 * Lists the movies of one category as rows with a name and a logo. The category passed at
 * construction is kept beside the rows, and the click callback takes a category and a movie. The
 * rows are held in an ObservableProperty delegate that starts empty. Replacing the list runs
 * afterChange, which sends the old and new lists to dispatchDiffUpdates with MoviePlayerEquality
 * deciding which items match.
 */
package app.ott.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.AppUtils;
import app.ui.base.DiffListAdapter;
import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.response.Movie;
import com.zalmedex.viatv.ott.data.response.MovieCategory;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Adapter to handle movie player list view
 */
public final class MoviePlayerAdapter
extends DiffListAdapter<Movie> {
  /**
   * Holds one KProperty for "items", passed with each getValue call on itemsDelegate.
   */
  public static final KProperty<Object>[] delegatedProperties = new KProperty[] { Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(MoviePlayerAdapter.class), "items",
                                                                             "getItems()Ljava/util/List;")) };
  /**
   * Not invoked in this class. Each row's MovieListClickListener receives this adapter and that
   * row's movie.
   */
  public final Function2<MovieCategory, Movie, Unit> onItemClick;
  public final ReadWriteProperty itemsDelegate;

  public MoviePlayerAdapter(Context context,
                            MovieCategory category,
                            Function2<? super MovieCategory, ? super Movie, Unit> onClick){
    super();

    this.category = category;
    layoutId = R.layout.item_movie_player;
    EmptyList initialItems = EmptyList.INSTANCE;
    this.onItemClick = (Function2<MovieCategory, Movie, Unit>) onClick;
    // Only the second argument becomes the starting value, so the adapter begins with an empty
    // list.
    itemsDelegate = new MoviePlayerItemsObservable(initialItems, initialItems, this);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){

    // position must be below the size of the delegate's current list, or get throws.
    Movie movie_player = ((List<Movie>) itemsDelegate.getValue(this, delegatedProperties[0])).get(position);

    View itemView = holder.itemView;
    TextView textView = itemView.findViewById(R.id.item_movie_player_name);
    textView.setText(movie_player.getName());

    ImageView imageView = itemView.findViewById(R.id.item_movie_player_logo);
    // The address joins the BASE_URL string resource and the movie's logo path. The same drawable
    // is used for both fallbacks.
    AppUtils.loadImage(imageView, Intrinsics.stringPlus( itemView.getContext().getString(R.string.BASE_URL), movie_player.getLogo()), R.drawable.ic_launcher_background, R.drawable.ic_launcher_background);

    // The listener is rebuilt on each bind, so a recycled row refers to its current movie.
    holder.itemView.setOnClickListener( new MovieListClickListener(this, movie_player) );
  }

  @Override
  public List<Movie> getItems() {
    return (List) itemsDelegate.getValue(this, delegatedProperties[0]);
  }

  /**
   * Dispatches diff updates whenever the items list is replaced
   */
  public static final class MoviePlayerItemsObservable
  extends ObservableProperty {
    public MoviePlayerItemsObservable(Object initialValue,
                           Object value,
                           MoviePlayerAdapter adapter){
      super(value);
      this.adapter = adapter;
    }

    /**
     * Called once the delegate holds the new list. The unchecked casts assume both values are
     * lists.
     */
    @Override
    public void afterChange(KProperty property,
                               Object oldValue,
                               Object newValue){
      List newItems = (List)newValue;
      List oldItems = (List)oldValue;
      adapter.dispatchDiffUpdates(adapter, oldItems, newItems, MoviePlayerEquality.INSTANCE);
    }

    public final MoviePlayerAdapter adapter;
  }

  public static final class MoviePlayerEquality
  extends Lambda implements Function2 {
    public static final MoviePlayerAdapter.MoviePlayerEquality INSTANCE = new MoviePlayerAdapter.MoviePlayerEquality();

    public MoviePlayerEquality() {
      super(2);
    }

    @Override
    public Boolean invoke(Object oldItem, Object newItem){
      Movie oldMovie = (Movie)oldItem;
      Movie newMovie = (Movie)newItem;
      return Intrinsics.areEqual(oldMovie, newMovie);
    }
  }

  public int layoutId;
  /**
   * Category supplied to the constructor. It is kept for the rows, and the click callback's first
   * argument has this type.
   */
  public MovieCategory category;
  @Override
  public int getLayoutId() {
      return this.layoutId;
  }
}
