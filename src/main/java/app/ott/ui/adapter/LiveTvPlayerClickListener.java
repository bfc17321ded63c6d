/*
 * Row click handler for LiveTvPlayerAdapter. It keeps the adapter and the row's channel, and on
 * click calls onItemClick with the adapter's category, read at click time, followed by that
 * channel. Both fields are null-checked first.
 */
package app.ott.ui.adapter;

import android.view.View;

import com.zalmedex.viatv.ott.data.response.LiveTV;

import kotlin.jvm.internal.Intrinsics;

public final
class LiveTvPlayerClickListener implements View.OnClickListener {
    public final LiveTvPlayerAdapter owner;
    public final LiveTV item;

    public LiveTvPlayerClickListener(LiveTvPlayerAdapter liveTvPlayerAdapter, LiveTV liveTV) {
        this.owner = liveTvPlayerAdapter;
        this.item = liveTV;
    }

    @Override
    public final void onClick(View view) {
        LiveTvPlayerAdapter liveTvPlayerAdapter = this.owner;
        LiveTV tv = this.item;
        Intrinsics.checkNotNullParameter(liveTvPlayerAdapter, "this$0");
        Intrinsics.checkNotNullParameter(tv, "$item");
        liveTvPlayerAdapter.onItemClick.invoke(liveTvPlayerAdapter.category, tv);
    }
}
