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
import java.util.Objects;

import s0.n;
import s0.t.b.l;
import s0.t.c.h;
import s0.u.b;
import s0.x.f;

/**
 * Outer list of live TV categories. Each row holds a nested list of that category's channels,
 * driven by its own LiveTvAdapter.
 */
public final
class LiveTvCategoryAdapter extends DiffListAdapter<LiveTVCategory> {
    public static final
    f<Object>[] $$delegatedProperties;
    public RecyclerView recyclerView;
    public LiveTvAdapter adapter;
    public LiveTvSelectionListener listener;
    /**
     * Backing store for getItems. Every new list goes through LiveTvCategoryItemsObserver and is
     * diffed against the previous one.
     */
    public final b items;

    public int layoutId = R.layout.item_live_tv_category;
    public List<LiveTV> liveTVs = new ArrayList<>();

    public LiveTvCategoryAdapter() {
        super();
        // The same starting value is passed for both observer parameters, and only the second is
        // used.
        s0.p.h initialValue = s0.p.h.g_3;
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
    class LiveTvCategoryItemsObserver extends s0.u.a {
        public final LiveTvCategoryAdapter adapter;

        public LiveTvCategoryItemsObserver(Object defaultValue, Object initialValue, LiveTvCategoryAdapter adapter) {
            super(initialValue);
            this.adapter = adapter;
        }

        @Override
        public void c(f<?> property, Object oldValue, Object newValue) {
            h.e(property, "property");
            DiffListAdapter adapter = this.adapter;
            // The raw supertype hands the values over as Object, hence the casts to List.
            // LiveTvCategoryEquals decides which rows count as the same.
            adapter.dispatchDiffUpdates(adapter, (List) oldValue, (List) newValue, LiveTvCategoryEquals.INSTANCE);
        }
    }

    @Override
    public List<LiveTVCategory> getItems() {
        // $$delegatedProperties has a single entry, so index 0 is always the items property.
        return (List) items.b(this, $$delegatedProperties[0]);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void bindViewHolder(RecyclerView.a0 viewHolder, int position) {
        h.e(viewHolder, "holder");
        LiveTVCategory category = (LiveTVCategory) getItems().get(position);
        View view = viewHolder.b;

        // set live tv list
        List list = s0.t.c.u.a(category.getLiveTV());
        h.e(list, "<set-?>");
        // Overwritten on every bind, so liveTVs, recyclerView and adapter describe the most
        // recently bound row, not any particular one.
        liveTVs = list;

        ((TextView) view.findViewById(R.id.item_live_tv_category_name)).setText(category.getCategoryName());
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.item_recycler_view_live_tv);
        h.d(recyclerView, "item_recycler_view_live_tv");
        h.e(recyclerView, "<set-?>");
        this.recyclerView = recyclerView;

        Object delegatedProperties = LiveTvAdapter.$$delegatedProperties;
        Context context = view.getContext();
        h.d(context, "context");
        // The handler captures this row's category, so a channel click reports the category it was
        // shown under even after other rows bind.
        LiveTvClickHandler handler = new LiveTvClickHandler(category);
        // A fresh LiveTvAdapter per bind keeps a recycled row from showing the previous category's
        // channels.
        adapter = new LiveTvAdapter(context, handler);
        List<LiveTV> liveTvList = this.liveTVs;
        h.e(liveTvList, "<set-?>");
        adapter.items.a(adapter, LiveTvAdapter.$$delegatedProperties[0], liveTvList);

        RecyclerView seasonRecyclerView = this.recyclerView;
        if (seasonRecyclerView == null) {
            h.l("recyclerViewLiveTV");
            throw null;
        }
        seasonRecyclerView.setNestedScrollingEnabled(true);
        if (seasonRecyclerView != null) {
            Context recyclerViewContext = seasonRecyclerView.getContext();
            h.d(recyclerViewContext, "context");
            AppUtils.setupRecyclerView(seasonRecyclerView, recyclerViewContext, false, 0, 0, 15, 0, 8);
            LiveTvAdapter adapter = this.adapter;
            if (adapter != null) {
                seasonRecyclerView.setAdapter(adapter);
                return;
            } else {
                h.l("liveTVRecyclerViewAdapter");
                throw null;
            }
        } else {
            h.l("recyclerViewLiveTV");
            throw null;
        }
    }

    /**
     * when a live tv is clicked, it'll call this function which is set in [bindViewHolder] above.
     */
    public final
    class LiveTvClickHandler extends s0.t.c.i implements l<LiveTV, n> {
        private final LiveTVCategory category;

        public LiveTvClickHandler(LiveTVCategory category) {
            super(1);
            this.category = category;
        }

        @Override
        public n a(LiveTV tv) {
            LiveTV liveTV = tv;
            h.e(liveTV, "liveTV");
            // The listener is read at click time, so it may be assigned after rows are bound.
            LiveTvSelectionListener liveTvSelectionListener = listener;
            h.c(liveTvSelectionListener);
            // The full current category list is passed along with the clicked category and
            // channel.
            liveTvSelectionListener.onLiveTvSelected(getItems(), category, liveTV);

            return n.a;
        }
    }

    static {
        // The name and signature describe getItems, and this entry is what getItems passes to
        // items.
        s0.t.c.k itemsProperty = new s0.t.c.k(s0.t.c.s.a(LiveTvCategoryAdapter.class), "items", "getItems()Ljava/util/List;");
        Objects.requireNonNull(s0.t.c.s.a);
        $$delegatedProperties = new f[] { itemsProperty };
    }
}
