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
import java.util.Objects;

import s0.n;
import s0.t.b.p;
import s0.t.c.h;
import s0.u.a;
import s0.u.b;
import s0.x.f;

/**
 * Channel list shown with the player. Every channel click is reported together with the adapter's
 * current category.
 */
public final
class LiveTvPlayerAdapter extends DiffListAdapter<LiveTV> {
    public static final
    f<Object>[] $$delegatedProperties;

    /**
     * Public and mutable. Clicks read it when they happen, so a new category also applies to rows
     * already bound.
     */
    public LiveTVCategory category;
    public final p<LiveTVCategory, LiveTV, n> onItemClick;
    public final b items;

    public int layoutId;

    public LiveTvPlayerAdapter(Context context, LiveTVCategory category, p<? super LiveTVCategory, ? super LiveTV, n> onClick) {
        h.e(context, "context");
        h.e(category, "category");
        h.e(onClick, "onItemClick");
        this.layoutId = R.layout.item_live_tv_player;
        this.category = category;
        // Stored as given. The cast only narrows the wildcard type and does not copy or wrap the
        // callback.
        this.onItemClick = (p<LiveTVCategory, LiveTV, n>) onClick;
        s0.p.h initialValue = s0.p.h.g_3;
        // Starts from the same value for both parameters, and the observer ignores the first.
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
    class LiveTvPlayerItemsObserver extends a<List<? extends LiveTV>> {
        public final LiveTvPlayerAdapter adapter;

        public LiveTvPlayerItemsObserver(Object defaultValue, Object initialValue, LiveTvPlayerAdapter adapter) {
            super(initialValue);
            this.adapter = adapter;
        }

        @Override
        public void c(f<?> property, List<? extends LiveTV> oldValue, List<? extends LiveTV> newValue) {
            h.e(property, "property");
            DiffListAdapter adapter = this.adapter;
            // Each new list is diffed against the old one using LiveTvPlayerEquals.
            adapter.dispatchDiffUpdates(adapter, oldValue, newValue, LiveTvPlayerEquals.INSTANCE);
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
        ((TextView) view.findViewById(R.id.item_live_tv_player_name)).setText(liveTV.getName());

        // set logo
        ImageView imageLiveTvLogo = (ImageView) view.findViewById(R.id.item_live_tv_player_logo);
        h.d(imageLiveTvLogo, "item_live_tv_player_logo");
        // The logo address is built from the BASE_URL string resource and the channel's logo
        // value.
        AppUtils.loadImage(imageLiveTvLogo, h.j(view.getContext().getString(R.string.BASE_URL), liveTV.getLogo()),
                R.drawable.ic_launcher_background, R.drawable.ic_launcher_background);
        // A new listener on every bind, so a recycled view reports the channel it now shows.
        view.setOnClickListener(new LiveTvPlayerClickListener(this, liveTV));
    }

    static {
        // This is the only entry, and getItems reads the list through index 0.
        s0.t.c.k itemsProperty = new s0.t.c.k(s0.t.c.s.a(LiveTvPlayerAdapter.class), "items", "getItems()Ljava/util/List;");
        Objects.requireNonNull(s0.t.c.s.a);
        $$delegatedProperties = new f[] { itemsProperty };
    }
}
