/*
 * Lists the seasons of one series as rows with a name, a description and a cover image. The series
 * given at construction is stored alongside the rows, and the click callback takes a series and a
 * season. The seasons are held in an ObservableProperty delegate that starts as the empty list.
 * Replacing the list runs afterChange, which hands the old and new lists to dispatchDiffUpdates
 * with SeasonEquality as the comparer. Binding and getItems both read that delegate.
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
import com.zalmedex.viatv.ott.data.response.Season;
import com.zalmedex.viatv.ott.data.response.Series;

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
 * Adapter to handle season list view
 */
public final class SeasonAdapter
extends DiffListAdapter<Season> {

  /**
   * Assigned in the static block. It holds the single KProperty for "items", passed on each
   * getValue call.
   */
  public static final KProperty<Object>[] delegatedProperties;
  /**
   * Not called in this class. SeasonClickListener gets this adapter and the row's season.
   */
  public final Function2<Series, Season, Unit> onItemClick;
  public final ReadWriteProperty itemsDelegate;

  public SeasonAdapter(Context context,
                       final Series series,
                       Function2<? super Series, ? super Season, Unit> onClick) {
    super();

    this.series = series;
    this.layoutId = R.layout.item_series_part;

    EmptyList initialItems = EmptyList.INSTANCE;
    this.onItemClick = (Function2<Series, Season, Unit>)onClick;
    // Only the second argument becomes the stored value, so the adapter starts with no seasons.
    this.itemsDelegate = new SeasonItemsObservable(initialItems, initialItems, this);
  }

  /**
   * Binds the season at the given position to the view holder
   *
   * @param holder view holder to bind
   * @param position: item position in the list
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    // position must be below the size of the delegate's current list, or get throws.
    Season season = ((List<Season>) itemsDelegate.getValue(this, delegatedProperties[0])).get(position);
    View itemView = holder.itemView;

    TextView textView = itemView.findViewById(R.id.item_series_name);
    textView.setText(season.getName());

    TextView textDescriptionView = itemView.findViewById(R.id.item_series_description);
    textDescriptionView.setText(season.getDescription());


    ImageView imageView = itemView.findViewById(R.id.item_series_logo);
    // The address is the BASE_URL string resource followed by the season's cover image path. The
    // same drawable serves as both fallbacks.
    AppUtils.loadImage(imageView, Intrinsics.stringPlus( itemView.getContext().getString(R.string.BASE_URL), season.getCoverImage()), R.drawable.ic_launcher_background, R.drawable.ic_launcher_background);

    // A new listener on every bind keeps a recycled row tied to the season it currently shows.
    holder.itemView.setOnClickListener( new SeasonClickListener(this, season) );
  }

  /**
   * delegated properties for diff utils
   */
  static {
    KProperty[] properties = new KProperty[]{(KProperty) Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(SeasonAdapter.class), "items", "getItems()Ljava/util/List;"))};
    delegatedProperties = properties;
  }

  public static final class SeasonItemsObservable
  extends ObservableProperty {

    public final SeasonAdapter adapter;

    public SeasonItemsObservable(Object initialValue, Object value, SeasonAdapter adapter) {

      super(value);
      this.adapter = adapter;
    }

    /**
     * Run this method after change
     *
     * @param property  property observable
     * @param oldValue  old value of property
     * @param newValue  new value of property
     */
    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {

      // Both values are cast unchecked to List before the diff runs.
      List newItems = (List)newValue;
      List oldItems = (List)oldValue;
      adapter.dispatchDiffUpdates(adapter, oldItems, newItems, SeasonEquality.INSTANCE);
    }
  }

  public static final class SeasonEquality
  extends Lambda implements Function2 {
    public static final SeasonAdapter.SeasonEquality INSTANCE = new SeasonAdapter.SeasonEquality();

    public SeasonEquality() {
      super(2);
    }

    @Override
    public Boolean invoke(Object oldItem, Object newItem) {
      Season oldSeason = (Season)oldItem;
      Season newSeason = (Season)newItem;
      // areEqual treats two nulls as equal and otherwise calls Season's equals, so rows match only
      // when seasons are equal.
      return Intrinsics.areEqual(oldSeason, newSeason);
    }
  }

  /**
   * Set to item_series_part in the constructor and returned by getLayoutId.
   */
  public int layoutId;
  /**
   * Series passed to the constructor. It is the type of the first argument of onItemClick.
   */
  public Series series;

  @Override
  public int getLayoutId() {
      return this.layoutId;
  }

  @Override
  public List<Season> getItems(){
    return (List) itemsDelegate.getValue(this, delegatedProperties[0]);
  }
}
