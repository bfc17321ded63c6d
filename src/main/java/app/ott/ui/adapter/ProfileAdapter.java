/*
 * Shows user profiles in two kinds of row: an "add" row for an item whose id equals
 * ProfileType.TYPE_ADD's type, and a profile row for everything else. getItemViewType and
 * onCreateViewHolder use the same id test, so each row is inflated from the layout that
 * onBindViewHolder expects. isEditMode decides, on every bind, whether a profile row shows its
 * edit container or its active marker. setCurrentProfiles is the entry point for new data: it sets
 * the mode, then replaces the list in the observable delegate, whose afterChange dispatches a
 * diff. Finally it forces a full rebind.
 */
package app.ott.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.AppUtils;
import app.ui.base.DiffListAdapter;
import com.google.android.material.imageview.ShapeableImageView;
import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.response.Profile;
import com.zalmedex.viatv.ott.data.response.ProfileType;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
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
 * Adapter to handle profile list view
 */
public final class ProfileAdapter
extends DiffListAdapter<Profile> {

  /**
   * Set in the static block before any instance exists. It holds one KProperty for "items", used
   * with each getValue and setValue on itemsDelegate.
   */
  public static final KProperty<Object>[] delegatedProperties;
  /**
   * Read on every bind of a profile row. Changing it has no effect on rows already shown until
   * they are bound again.
   */
  public boolean isEditMode;
  public final Function1<Profile, Unit> onItemClick;
  public final Function1<Profile, Unit> onItemEditClick;
  public final Function0<Unit> onItemAddClick;
  public final ReadWriteProperty itemsDelegate;

  /**
   * profileSize and context are accepted but not stored.
   */
  public ProfileAdapter(Context context, int profileSize, boolean isEditMode, Function1<? super Profile, Unit> onClick, Function1<? super Profile, Unit> onEditClick, Function0<Unit> onAddClick) {

    super();
    this.isEditMode = isEditMode;
    this.onItemClick = (Function1<Profile, Unit>)onClick;
    this.onItemEditClick = (Function1<Profile, Unit>)onEditClick;
    this.onItemAddClick = onAddClick;
    this.layoutId = R.layout.item_profile;
    EmptyList initialItems = EmptyList.INSTANCE;
    this.itemsDelegate = new ProfileItemsObservable(initialItems, initialItems, this);
  }

  @Override
  public int getItemViewType(int position) {
    // For example, if TYPE_ADD's type were 5, an item with id 5 gets view type 5. Any other id
    // gets TYPE_PROFILE's type, even if that id happens to match TYPE_PROFILE's value.
    int profileType = getItems().get(position).getId();
    return profileType == ProfileType.TYPE_ADD.getType() ? ProfileType.TYPE_ADD.getType() : ProfileType.TYPE_PROFILE.getType();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder profileViewHolder;

    // Must match getItemViewType: an add row gets item_profile_add, and every other type gets
    // item_profile.
    if (viewType == ProfileType.TYPE_ADD.getType()) {
      View addProfileView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_add, parent, false);
      profileViewHolder = new AddProfileViewHolder(addProfileView);
    } else {
      View profileView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile, parent, false);
      profileViewHolder = new ProfileViewHolder(profileView);
    }

    return profileViewHolder;
  }

  /**
   * Binds the profile at the given position to the view holder
   *
   * @param holder      view holder to bind
   * @param position:   item position in the list
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    Profile profile = (Profile) this.getItems().get(position);
    View itemView = holder.itemView;

    // The same id test as getItemViewType, so this branch only runs on holders inflated from
    // item_profile_add.
    if (profile.getId() == ProfileType.TYPE_ADD.getType()) {
      ((TextView) itemView.findViewById(R.id.item_text_view_profile_add_name)).setText(profile.getProfileName());
      ((ConstraintLayout) itemView.findViewById(R.id.item_button_profile_add_container)).setOnClickListener(new ProfileAddClickListener(this));
      // The early return skips the edit, active, picture and listener lookups, which target views
      // in the profile row layout.
      return;
    } else if (isEditMode) {
      ((ConstraintLayout) itemView.findViewById(R.id.item_button_profile_edit_container)).setVisibility(View.VISIBLE);
      ((ConstraintLayout) itemView.findViewById(R.id.item_button_profile_active_container)).setVisibility(View.GONE);
    } else {
      ((ConstraintLayout) itemView.findViewById(R.id.item_button_profile_edit_container)).setVisibility(View.GONE);
      // Outside edit mode, only active profiles show the active container, and the edit container
      // is always hidden.
      if (profile.getActive()) {
        ((ConstraintLayout) itemView.findViewById(R.id.item_button_profile_active_container)).setVisibility(View.VISIBLE);
      } else {
        ((ConstraintLayout) itemView.findViewById(R.id.item_button_profile_active_container)).setVisibility(View.GONE);
      }
    }

    ((TextView) itemView.findViewById(R.id.item_text_view_profile_name)).setText(profile.getProfileName());

    ShapeableImageView imageView = itemView.findViewById(R.id.item_image_view_profile_image);

    // The picture address is the BASE_URL string resource followed by the profile's picture path.
    // placeholder_profile is passed for both fallbacks.
    AppUtils.loadImage(imageView, Intrinsics.stringPlus(itemView.getContext().getString(R.string.BASE_URL), profile.getPicture()), R.drawable.placeholder_profile, R.drawable.placeholder_profile);

    ((ConstraintLayout) itemView.findViewById(R.id.item_profile_image_container)).setOnClickListener(new ProfileClickListener(this, profile));
    ((ConstraintLayout) itemView.findViewById(R.id.item_button_profile_edit_container)).setOnClickListener(new ProfileEditClickListener(this, profile));
    ((ConstraintLayout) itemView.findViewById(R.id.item_button_profile_active_container)).setOnClickListener(NoOpClickListener.INSTANCE);
  }


  /**
   * profileSize is not used here.
   */
  public final void setCurrentProfiles(int profileSize, boolean isEditMode, List<Profile> currentProfiles){

    // The mode is stored before the list changes, so any bind triggered by the diff dispatch
    // already sees the new mode.
    this.isEditMode = isEditMode;
    // Setting the delegate calls afterChange, which passes the previous and new lists to
    // dispatchDiffUpdates.
    this.itemsDelegate.setValue(this, delegatedProperties[0], currentProfiles);
    // Rebinds every row. Without this, a mode change on a list whose profiles are all equal would
    // produce an empty diff, and the edit and active containers would keep their old visibility.
    this.notifyDataSetChanged();
  }

  /**
   * delegated properties for diff utils
   */
  static {
    KProperty[] properties = new KProperty[]{(KProperty) Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProfileAdapter.class), "items", "getItems()Ljava/util/List;"))};
    delegatedProperties = properties;
  }

  /**
   * Dispatches diff updates whenever the items list is replaced
   */
  public static final class ProfileItemsObservable
          extends ObservableProperty {
    public final ProfileAdapter adapter;

    public ProfileItemsObservable(Object initialValue, Object value, ProfileAdapter adapter) {
      super(value);
      this.adapter = adapter;
    }

    /**
     * Both values are cast unchecked to List. ProfileEquality decides which old and new items
     * match.
     */
    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
      List newItems = (List) newValue;
      List oldItems = (List) oldValue;
      adapter.dispatchDiffUpdates(adapter, oldItems, newItems, ProfileAdapter.ProfileEquality.INSTANCE);
    }

  }

  /**
   * Holds an inflated item_profile_add view. Binding finds its views through itemView.
   */
  public static final class AddProfileViewHolder extends RecyclerView.ViewHolder {
    public AddProfileViewHolder(View itemView) {
      super(itemView);
    }

  }
  /**
   * Holds an inflated item_profile view.
   */
  public static final class ProfileViewHolder extends RecyclerView.ViewHolder {
    public ProfileViewHolder(View itemView) {
      super(itemView);
    }
  }

  public static final class ProfileEquality extends Lambda implements Function2 {
    public static final ProfileAdapter.ProfileEquality INSTANCE = new ProfileAdapter.ProfileEquality();

    public ProfileEquality() {
      super(2);
    }

    /**
     * areEqual treats two nulls as equal and otherwise calls Profile's equals, so rows match when
     * their profiles are equal.
     */
    @Override
    public Boolean invoke(Object oldItem, Object newItem) {
      Profile oldProfile = (Profile) oldItem;
      Profile newProfile = (Profile) newItem;
      return Intrinsics.areEqual(oldProfile, newProfile);
    }
  }

  /**
   * Set to item_profile in the constructor and returned by getLayoutId. onCreateViewHolder
   * inflates its own layouts.
   */
  public int layoutId;

  @Override
  public int getLayoutId() {
      return this.layoutId;
  }

  @Override
  public List<Profile> getItems() {
    return ((List<Profile>) itemsDelegate.getValue(this, delegatedProperties[0]));
  }
}
