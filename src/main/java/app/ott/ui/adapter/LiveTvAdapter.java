/*
 * Shows a list of live TV channels: each row gets the channel name and a logo loaded from the
 * base-URL string resource joined to the channel's logo path. The list is kept in an observable
 * delegate. Assigning it through items.setValue runs LiveTvItemsObserver.afterChange, which passes
 * the old and new lists with LiveTvEquals to dispatchDiffUpdates. getItems reads the current list
 * back during binding. Each bound row gets a new LiveTvClickListener that passes the clicked
 * channel to the onItemClick function given at construction.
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

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KMutableProperty1;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * this is the recycler adapter for the Live TV(s).
 *
 * @param onClick callback to call when the item is clicked.
 */
public final
class LiveTvAdapter extends DiffListAdapter<LiveTV> {
    /**
     * Holds the single KProperty for items, built in the static block. It must be passed to every
     * items.getValue and items.setValue call, and afterChange rejects a null property.
     */
    public static final
    KProperty<Object>[] delegatedProperties;

    public final Function1<LiveTV, Unit> onItemClick;
    /**
     * Delegate holding the channel list. It starts as Kotlin's shared empty list, so getItems
     * returns an empty list until the first assignment.
     */
    public final ReadWriteProperty items;

    public int layoutId;

    public LiveTvAdapter(Context context, Function1<? super LiveTV, Unit> onClick) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onClick, "onItemClick");
        this.layoutId = R.layout.item_live_tv;
        this.onItemClick = (Function1<LiveTV, Unit>) onClick;
        EmptyList initialValue = EmptyList.INSTANCE;
        items = new LiveTvAdapter.LiveTvItemsObserver(initialValue, initialValue, this);
    }

    /**
     * Observes [items]; every new list is diffed against the old one and the changes are dispatched to this adapter.
     */
    public static final
    class LiveTvItemsObserver extends ObservableProperty<List<? extends LiveTV>> {
        public final LiveTvAdapter adapter;

        public LiveTvItemsObserver(Object defaultValue, Object initialValue, LiveTvAdapter adapter) {
            super((List<? extends LiveTV>) initialValue);
            this.adapter = adapter;
        }

        @Override
        public void afterChange(KProperty<?> property, List<? extends LiveTV> oldValue, List<? extends LiveTV> newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            DiffListAdapter adapter = this.adapter;
            // LiveTvEquals decides whether an old entry and a new entry match, using equals on the
            // LiveTV objects.
            adapter.dispatchDiffUpdates(adapter, oldValue, newValue, LiveTvEquals.INSTANCE);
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
        // position must lie inside the list the delegate holds at bind time, or get throws.
        LiveTV liveTV = getItems().get(position);
        View view = holder.itemView;

        // set name
        ((TextView) view.findViewById(R.id.item_live_tv_name)).setText(liveTV.getName());

        // set logo
        ImageView imageLiveTvLogo = view.findViewById(R.id.item_live_tv_logo);
        Intrinsics.checkNotNullExpressionValue(imageLiveTvLogo, "item_live_tv_logo");
        // No separator is inserted, so a base of "B/" and a logo of "a.png" load "B/a.png".
        AppUtils.loadImage(imageLiveTvLogo, Intrinsics.stringPlus(view.getContext().getString(R.string.BASE_URL), liveTV.getLogo()),
                R.drawable.ic_launcher_background, R.drawable.ic_launcher_background);
        // Each bind makes a new listener that captures this row's channel; on a recycled view,
        // setOnClickListener replaces the listener from the previous bind.
        view.setOnClickListener(new LiveTvClickListener(this, liveTV));
    }

    static {
        MutablePropertyReference1Impl itemsProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LiveTvAdapter.class), "items", "getItems()Ljava/util/List;");
        KMutableProperty1 itemsRef = Reflection.mutableProperty1(itemsProperty);
        delegatedProperties = new KProperty[] { itemsRef };
    }
}
