/*
 * Shows a grid or list of selectable profile pictures, where each item is a plain image path
 * string. The paths are held in an ObservableProperty delegate that starts as the empty list.
 * Setting a new list runs afterChange, which passes the old and new lists to dispatchDiffUpdates
 * with ProfileImageEquality, so items match when their strings are equal. Each bind loads the
 * image from the BASE_URL resource plus the path, and attaches a click listener that carries that
 * path.
 */
package app.ott.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.AppUtils;
import app.ui.base.DiffListAdapter;
import com.google.android.material.imageview.ShapeableImageView;
import com.zalmedex.viatv.ott.R;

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
 * Adapter to handle profile image picture list view
 */
public final class ProfileImageAdapter
extends DiffListAdapter<String> {

  /**
   * Filled by the static block. Its single KProperty for "items" goes with every getValue on
   * itemsDelegate.
   */
  public static final KProperty<Object>[] delegatedProperties;
  /**
   * Not called here. ProfileImageClickListener receives this adapter and the row's path.
   */
  public final Function1<String, Unit> onItemClick;
  public final ReadWriteProperty itemsDelegate;

  public ProfileImageAdapter(Context context, Function1<? super String, Unit> onClick) {
    super();
    this.onItemClick = (Function1<String, Unit>)onClick;
    this.layoutId = R.layout.item_profile_images;
    EmptyList initialItems = EmptyList.INSTANCE;
    // The empty list passed as the second argument is the stored starting value, so getItems is
    // empty until the delegate is set.
    this.itemsDelegate = new ProfileImageItemsObservable(initialItems, initialItems, this);
  }

  /**
   * Binds the image at the given position to the view holder
   *
   * @param holder      view holder to bind
   * @param position:   item position in the list
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    // position must be below the current list's size, or get throws.
    String image = ((List<String>) itemsDelegate.getValue(this, delegatedProperties[0])).get(position);
    View itemView = holder.itemView;
    ShapeableImageView imageView = itemView.findViewById(R.id.item_image_view_profile_images);

    AppUtils.loadImage(imageView, Intrinsics.stringPlus(itemView.getContext().getString(R.string.BASE_URL), image), R.drawable.placeholder_profile, R.drawable.placeholder_profile);

    ((ShapeableImageView)itemView.findViewById(R.id.item_image_view_profile_images)).setOnClickListener(new ProfileImageClickListener(this, image) );
  }

  /**
   * delegated properties for diff utils
   */
  static {
    KProperty[] properties = new KProperty[]{(KProperty) Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProfileImageAdapter.class), "items", "getItems()Ljava/util/List;"))};
    delegatedProperties = properties;
  }

  /**
   * Dispatches diff updates whenever the items list is replaced
   */
  public static final class ProfileImageItemsObservable
          extends ObservableProperty {
    public final ProfileImageAdapter adapter;

    public ProfileImageItemsObservable(Object initialValue, Object value, ProfileImageAdapter adapter) {
      super(value);
      this.adapter = adapter;
    }

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
      List newItems = (List) newValue;
      List oldItems = (List) oldValue;
      // Uses string equality, so a list with the same paths in the same order yields no item
      // changes.
      adapter.dispatchDiffUpdates(adapter, oldItems, newItems, ProfileImageAdapter.ProfileImageEquality.INSTANCE);
    }

  }

  public static final class ProfileImageEquality extends Lambda implements Function2 {
    public static final ProfileImageAdapter.ProfileImageEquality INSTANCE = new ProfileImageAdapter.ProfileImageEquality();

    public ProfileImageEquality() {
      super(2);
    }

    @Override
    public Boolean invoke(Object oldItem, Object newItem) {
      String oldImage = (String) oldItem;
      String newImage = (String) newItem;
      // areEqual treats two nulls as equal and otherwise compares the strings with equals.
      return Intrinsics.areEqual(oldImage, newImage);
    }
  }

  /**
   * Set to item_profile_images in the constructor and returned by getLayoutId.
   */
  public int layoutId;

  @Override
  public int getLayoutId() {
      return this.layoutId;
  }

  @Override
  public List<String> getItems() {
    return ((List<String>) itemsDelegate.getValue(this, delegatedProperties[0]));
  }
}
