/*
 * Equality test that LiveTvAdapter's observer passes to dispatchDiffUpdates. It rejects a null
 * argument, then reports whether the old and new channels are equal by LiveTV.equals. The single
 * INSTANCE is shared by every LiveTvAdapter.
 */
package app.ott.ui.adapter;

import com.zalmedex.viatv.ott.data.response.LiveTV;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final
class LiveTvEquals extends Lambda<Boolean> implements Function2<LiveTV, LiveTV, Boolean> {
    public static final LiveTvEquals INSTANCE = new LiveTvEquals();

    public LiveTvEquals() {
        super(2);
    }

    @Override
    public Boolean invoke(LiveTV oldValue, LiveTV newValue) {
        LiveTV oldLiveTV = oldValue;
        LiveTV newLiveTV = newValue;
        Intrinsics.checkNotNullParameter(oldLiveTV, "o");
        Intrinsics.checkNotNullParameter(newLiveTV, "n");
        return Intrinsics.areEqual(oldLiveTV, newLiveTV);
    }
}
