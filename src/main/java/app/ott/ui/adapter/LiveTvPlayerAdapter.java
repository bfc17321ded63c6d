/*
 * Shows the channels of one live TV category in the item_live_tv_player layout; each row gets the
 * channel name and a logo loaded from the base-URL resource joined to the channel's logo path. The
 * list is kept in an observable delegate whose afterChange diffs the old list against the new one
 * using LiveTvPlayerEquals. Each bound row gets a LiveTvPlayerClickListener, which calls
 * onItemClick with this adapter's category and the clicked channel, so one callback tells the
 * caller both.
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
import com.zalmedex.viatv.ott.data.response.LiveTV;
import com.zalmedex.viatv.ott.data.response.LiveTVCategory;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KMutableProperty1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final
class LiveTvPlayerAdapter extends DiffListAdapter<LiveTV> {
    /**
     * The single KProperty for items, set up in the static block before any instance exists and
     * passed to every getValue and setValue call on the delegate.
     */
    public static final
    KProperty<Object>[] delegatedProperties;

    /**
     * Category reported with every click. It is public and mutable, and clicks read it when they
     * happen, so reassigning it changes what later clicks report.
     */
    public LiveTVCategory category;
    public final Function2<LiveTVCategory, LiveTV, Unit> onItemClick;
    public final ReadWriteProperty items;

    public int layoutId;

    public LiveTvPlayerAdapter(Context context, LiveTVCategory category, Function2<? super LiveTVCategory, ? super LiveTV, Unit> onClick) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(onClick, "onItemClick");
        this.layoutId = R.layout.item_live_tv_player;
        this.category = category;
        this.onItemClick = (Function2<LiveTVCategory, LiveTV, Unit>) onClick;
        EmptyList initialValue = EmptyList.INSTANCE;
        // The list starts as Kotlin's shared empty list, so the first assignment is diffed against
        // an empty list.
        items = new LiveTvPlayerAdapter.LiveTvPlayerItemsObserver(initialValue, initialValue, this);
    }

    /**
     * this class is an observer for our [items] list. Anytime a new list is assigned to [items], the
     * differences between the old and the new list are dispatched to this adapter.
     *
     * @param defaultValue unused.
     * @param initialValue the initial value of the property.
     * @param adapter the DiffListAdapter that controls the list of live TVs.
     */
    public static final
    class LiveTvPlayerItemsObserver extends ObservableProperty<List<? extends LiveTV>> {
        public final LiveTvPlayerAdapter adapter;

        public LiveTvPlayerItemsObserver(Object defaultValue, Object initialValue, LiveTvPlayerAdapter adapter) {
            super((List<? extends LiveTV>) initialValue);
            this.adapter = adapter;
        }

        @Override
        public void afterChange(KProperty<?> property, List<? extends LiveTV> oldValue, List<? extends LiveTV> newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            DiffListAdapter adapter = this.adapter;
            adapter.dispatchDiffUpdates(adapter, oldValue, newValue, LiveTvPlayerEquals.INSTANCE);
        }
    }

    @Override
    public List<LiveTV> getItems() {
        return (List) items.getValue(this, delegatedProperties[0]);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Reads the current list from the delegate; a position outside it makes get throw.
        LiveTV liveTV = getItems().get(position);
        View view = holder.itemView;

        // set name
        ((TextView) view.findViewById(R.id.item_live_tv_player_name)).setText(liveTV.getName());

        // set logo
        ImageView imageLiveTvLogo = view.findViewById(R.id.item_live_tv_player_logo);
        Intrinsics.checkNotNullExpressionValue(imageLiveTvLogo, "item_live_tv_player_logo");
        // No separator is added between the base URL and the logo path, so "B/" plus "x.png" loads
        // "B/x.png".
        AppUtils.loadImage(imageLiveTvLogo, Intrinsics.stringPlus(view.getContext().getString(R.string.BASE_URL), liveTV.getLogo()),
                R.drawable.ic_launcher_background, R.drawable.ic_launcher_background);
        // The listener captures this row's channel; binding a recycled view replaces the listener
        // from the previous bind.
        view.setOnClickListener(new LiveTvPlayerClickListener(this, liveTV));
    }

    static {
        MutablePropertyReference1Impl itemsProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LiveTvPlayerAdapter.class), "items", "getItems()Ljava/util/List;");
        KMutableProperty1 itemsRef = Reflection.mutableProperty1(itemsProperty);
        delegatedProperties = new KProperty[] { itemsRef };
    }
}
