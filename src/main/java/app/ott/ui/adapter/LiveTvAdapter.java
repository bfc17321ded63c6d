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
import java.util.Objects;

import s0.n;
import s0.t.b.l;
import s0.t.c.h;
import s0.u.a;
import s0.u.b;
import s0.x.f;

/**
 * this is the recycler adapter for the Live TV(s).
 *
 * @param onClick callback to call when the item is clicked.
 */
public final
class LiveTvAdapter extends DiffListAdapter<LiveTV> {
    public static final
    f<Object>[] $$delegatedProperties;

    public final l<LiveTV, n> onItemClick;
    public final b items;

    public int layoutId;

    /**
     * onClick receives only the channel. Any category context must be captured by the caller, as
     * LiveTvCategoryAdapter's handler does.
     */
    public LiveTvAdapter(Context context, l<? super LiveTV, n> onClick) {
        h.e(context, "context");
        h.e(onClick, "onItemClick");
        this.layoutId = R.layout.item_live_tv;
        this.onItemClick = (l<LiveTV, n>) onClick;
        s0.p.h initialValue = s0.p.h.g_3;
        // Both observer parameters get the same starting value, and only the second is used.
        items = new LiveTvAdapter.LiveTvItemsObserver(initialValue, initialValue, this);
    }

    /**
     * Observes [items]; every new list is diffed against the old one and the changes are dispatched to this adapter.
     */
    public static final
    class LiveTvItemsObserver extends a<List<? extends LiveTV>> {
        public final LiveTvAdapter adapter;

        public LiveTvItemsObserver(Object defaultValue, Object initialValue, LiveTvAdapter adapter) {
            super(initialValue);
            this.adapter = adapter;
        }

        @Override
        public void c(f<?> property, List<? extends LiveTV> oldValue, List<? extends LiveTV> newValue) {
            h.e(property, "property");
            DiffListAdapter adapter = this.adapter;
            // Each new list is diffed against the previous one with LiveTvEquals.
            adapter.dispatchDiffUpdates(adapter, oldValue, newValue, LiveTvEquals.INSTANCE);
        }
    }

    @Override
    public List<LiveTV> getItems() {
        return (List) items.b(this, $$delegatedProperties[0]);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void bindViewHolder(RecyclerView.a0 holder, int position) {
        h.e(holder, "holder");
        LiveTV liveTV = (LiveTV) getItems().get(position);
        View view = holder.b;

        // set name
        ((TextView) view.findViewById(R.id.item_live_tv_name)).setText(liveTV.getName());

        // set logo
        ImageView imageLiveTvLogo = (ImageView) view.findViewById(R.id.item_live_tv_logo);
        h.d(imageLiveTvLogo, "item_live_tv_logo");
        // The image address combines the BASE_URL string resource with the channel's logo value.
        AppUtils.loadImage(imageLiveTvLogo, h.j(view.getContext().getString(R.string.BASE_URL), liveTV.getLogo()),
                R.drawable.ic_launcher_background, R.drawable.ic_launcher_background);
        // Replaced on every bind, so a recycled row never reports an earlier channel.
        view.setOnClickListener(new LiveTvClickListener(this, liveTV));
    }

    static {
        // This is the only entry. getItems and LiveTvCategoryAdapter's list assignment both use
        // index 0.
        s0.t.c.k itemsProperty = new s0.t.c.k(s0.t.c.s.a(LiveTvAdapter.class), "items", "getItems()Ljava/util/List;");
        Objects.requireNonNull(s0.t.c.s.a);
        $$delegatedProperties = new f[] { itemsProperty };
    }
}
