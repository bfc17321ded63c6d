/*
 * Row click handler for LiveTvAdapter. It holds the adapter and the channel bound to that row. On
 * click it checks that neither is null, then passes the channel to the adapter's onItemClick
 * function, which in LiveTvCategoryAdapter is a LiveTvClickHandler.
 */
package app.ott.ui.adapter;

import android.view.View;

import com.zalmedex.viatv.ott.data.response.LiveTV;

import kotlin.jvm.internal.Intrinsics;

public final
class LiveTvClickListener implements View.OnClickListener {
    public final LiveTvAdapter owner;
    public final LiveTV item;

    public LiveTvClickListener(LiveTvAdapter liveTvAdapter, LiveTV liveTV) {
        this.owner = liveTvAdapter;
        this.item = liveTV;
    }

    @Override
    public final void onClick(View view) {
        LiveTvAdapter liveTvAdapter = this.owner;
        LiveTV tv = this.item;
        Intrinsics.checkNotNullParameter(liveTvAdapter, "this$0");
        Intrinsics.checkNotNullParameter(tv, "$item");
        liveTvAdapter.onItemClick.invoke(tv);
    }
}
