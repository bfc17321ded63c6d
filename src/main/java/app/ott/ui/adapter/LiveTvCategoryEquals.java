package app.ott.ui.adapter;

import com.zalmedex.viatv.ott.data.response.LiveTVCategory;

import s0.t.b.p;
import s0.t.c.h;
import s0.t.c.i;

/**
 * Stateless comparison used when diffing category lists. LiveTvCategoryItemsObserver passes the
 * single shared INSTANCE to dispatchDiffUpdates.
 */
public final
class LiveTvCategoryEquals extends i implements p<LiveTVCategory, LiveTVCategory, Boolean> {
    public static final LiveTvCategoryEquals INSTANCE = new LiveTvCategoryEquals();

    public LiveTvCategoryEquals() {
        super(2);
    }

    @Override
    public Boolean h(LiveTVCategory oldValue, LiveTVCategory newValue) {
        LiveTVCategory oldCategory = oldValue;
        LiveTVCategory newCategory = newValue;
        h.e(oldCategory, "o");
        h.e(newCategory, "n");
        return h.a(oldCategory, newCategory);
    }
}
