package app.ott.ui.adapter;

import com.zalmedex.viatv.ott.data.response.LiveTV;

import s0.t.b.p;
import s0.t.c.h;
import s0.t.c.i;

/**
 * Stateless comparator for LiveTvPlayerAdapter's diff. One shared INSTANCE serves every adapter.
 */
public final
class LiveTvPlayerEquals extends i implements p<LiveTV, LiveTV, Boolean> {
    public static final LiveTvPlayerEquals INSTANCE = new LiveTvPlayerEquals();

    public LiveTvPlayerEquals() {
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
