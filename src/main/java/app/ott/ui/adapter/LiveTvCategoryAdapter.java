/*
 * Shows live TV categories; each row holds the category name and a nested list of that category's
 * channels. Assigning items runs LiveTvCategoryItemsObserver.afterChange, which diffs the lists
 * with LiveTvCategoryEquals. On each bind, onBindViewHolder builds a new LiveTvAdapter wired to a
 * LiveTvClickHandler for that category, fills it, and attaches it to the row's inner RecyclerView.
 * A channel click passes through LiveTvClickListener, LiveTvAdapter.onItemClick and
 * LiveTvClickHandler to listener.onLiveTvSelected. The recyclerView, adapter and liveTVs fields
 * are overwritten on every bind, so they describe the row bound last. listener must be set before
 * any channel is clicked.
 */
package app.ott.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.AppUtils;
import app.ui.base.DiffListAdapter;
import app.ui.callbacks.LiveTvSelectionListener;

import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.response.LiveTV;
import com.zalmedex.viatv.ott.data.response.LiveTVCategory;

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

public final
class LiveTvCategoryAdapter extends DiffListAdapter<LiveTVCategory> {
    /**
     * The single KProperty for items, built in the static block and passed to the delegate's
     * getValue and setValue.
     */
    public static final
    KProperty<Object>[] delegatedProperties;
    public RecyclerView recyclerView;
    public LiveTvAdapter adapter;
    /**
     * Receives channel selections. It is read only when a channel is clicked, and if it is null at
     * that moment the click throws.
     */
    public LiveTvSelectionListener listener;
    public final ReadWriteProperty items;

    public int layoutId = R.layout.item_live_tv_category;
    /**
     * Channels of the category bound last. It starts empty and is replaced, not added to, on each
     * bind.
     */
    public List<LiveTV> liveTVs = new ArrayList<>();

    public LiveTvCategoryAdapter() {
        super();
        EmptyList initialValue = EmptyList.INSTANCE;
        items = new LiveTvCategoryAdapter.LiveTvCategoryItemsObserver(initialValue, initialValue, this);
    }

    /**
     * this class is an observer for our [items] list. Anytime a new list is assigned to [items], the
     * differences between the old and the new list are dispatched to this adapter.
     *
     * @param defaultValue unused.
     * @param initialValue the initial value of the property.
     * @param adapter the DiffListAdapter that controls the list of live TV categories.
     */
    public static final
    class LiveTvCategoryItemsObserver extends ObservableProperty {
        public final LiveTvCategoryAdapter adapter;

        public LiveTvCategoryItemsObserver(Object defaultValue, Object initialValue, LiveTvCategoryAdapter adapter) {
            super(initialValue);
            this.adapter = adapter;
        }

        @Override
        public void afterChange(KProperty property, Object oldValue, Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            DiffListAdapter adapter = this.adapter;
            adapter.dispatchDiffUpdates(adapter, (List) oldValue, (List) newValue, LiveTvCategoryEquals.INSTANCE);
        }
    }

    @Override
    public List<LiveTVCategory> getItems() {
        // delegatedProperties has a single entry, so index 0 is always the items property.
        return (List) items.getValue(this, delegatedProperties[0]);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        LiveTVCategory category = getItems().get(position);
        View view = viewHolder.itemView;

        // set live tv list
        List categoryChannels = TypeIntrinsics.asMutableList(category.getLiveTV());
        // The category's channel list is stored in the shared liveTVs field and then handed to the
        // new child adapter below; a null list is rejected here.
        Intrinsics.checkNotNullParameter(categoryChannels, "<set-?>");
        liveTVs = categoryChannels;

        ((TextView) view.findViewById(R.id.item_live_tv_category_name)).setText(category.getCategoryName());
        RecyclerView recyclerView = view.findViewById(R.id.item_recycler_view_live_tv);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "item_recycler_view_live_tv");
        Intrinsics.checkNotNullParameter(recyclerView, "<set-?>");
        this.recyclerView = recyclerView;

        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // A new child adapter is made on every bind, so a recycled row never keeps the channels or
        // category of the row it showed before.
        LiveTvClickHandler handler = new LiveTvClickHandler(category);
        adapter = new LiveTvAdapter(context, handler);
        List<LiveTV> liveTvList = this.liveTVs;
        Intrinsics.checkNotNullParameter(liveTvList, "<set-?>");
        // Setting items runs the child's observer, which diffs Kotlin's empty list against this
        // category's channels before the adapter is attached.
        adapter.items.setValue(adapter, LiveTvAdapter.delegatedProperties[0], liveTvList);

        RecyclerView liveTvRecyclerView = this.recyclerView;
        if (liveTvRecyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewLiveTV");
            throw null;
        }
        liveTvRecyclerView.setNestedScrollingEnabled(true);
        if (liveTvRecyclerView != null) {
            Context recyclerViewContext = liveTvRecyclerView.getContext();
            Intrinsics.checkNotNullExpressionValue(recyclerViewContext, "context");
            AppUtils.setupRecyclerView(liveTvRecyclerView, recyclerViewContext, false, 0, 0, 15, 0, 8);
            LiveTvAdapter adapter = this.adapter;
            if (adapter != null) {
                // The adapter is attached last, after its list is filled and the RecyclerView is
                // set up.
                liveTvRecyclerView.setAdapter(adapter);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("liveTVRecyclerViewAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewLiveTV");
            throw null;
        }
    }

    /**
     * when a live tv is clicked, it'll call this function which is set in [bindViewHolder] above.
     */
    public final
    class LiveTvClickHandler extends Lambda<Unit> implements Function1<LiveTV, Unit> {
        /**
         * The category is captured at bind time, so each row's handler reports its own category
         * after the shared fields have moved on to other rows.
         */
        private final LiveTVCategory category;

        public LiveTvClickHandler(LiveTVCategory category) {
            // Arity 1 for the Lambda base; the one argument is the clicked channel.
            super(1);
            this.category = category;
        }

        @Override
        public Unit invoke(LiveTV tv) {
            LiveTV liveTV = tv;
            Intrinsics.checkNotNullParameter(liveTV, "liveTV");
            LiveTvSelectionListener liveTvSelectionListener = listener;
            Intrinsics.checkNotNull(liveTvSelectionListener);
            // Passes the full category list as read at click time, then the captured category,
            // then the clicked channel.
            liveTvSelectionListener.onLiveTvSelected(getItems(), category, liveTV);

            return Unit.INSTANCE;
        }
    }

    static {
        // Builds a property reference named items with the getItems signature; it is the only
        // entry in delegatedProperties.
        MutablePropertyReference1Impl itemsProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LiveTvCategoryAdapter.class), "items", "getItems()Ljava/util/List;");
        KMutableProperty1 itemsRef = Reflection.mutableProperty1(itemsProperty);
        delegatedProperties = new KProperty[] { itemsRef };
    }
}
