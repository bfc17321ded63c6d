package app.ott.ui.adapter;

import com.zalmedex.viatv.ott.data.response.LiveTV;

import s0.t.b.p;
import s0.t.c.h;
import s0.t.c.i;

/**
 * Stateless comparator for LiveTvAdapter's diff. One shared INSTANCE serves every adapter.
 */
public final
class LiveTvEquals extends i implements p<LiveTV, LiveTV, Boolean> {
    public static final LiveTvEquals INSTANCE = new LiveTvEquals();

    public LiveTvEquals() {
        super(2);
    }

    @Override
    public Boolean h(LiveTV oldValue, LiveTV newValue) {
        LiveTV oldLiveTV = oldValue;
        LiveTV newLiveTV = newValue;
        h.e(oldLiveTV, "o");
        h.e(newLiveTV, "n");
        return h.a(oldLiveTV, newLiveTV);
    }
}
