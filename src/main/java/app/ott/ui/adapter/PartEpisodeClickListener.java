/*
 * Row click handler for PartEpisodeAdapter. It keeps the adapter and the episode bound to the row.
 * On click it calls the adapter's onItemClick with the adapter's part, read at click time, and
 * that episode, after checking that neither is null.
 */
package app.ott.ui.adapter;

import android.view.View;

import com.zalmedex.viatv.ott.data.response.Episode;

import kotlin.jvm.internal.Intrinsics;

public final
class PartEpisodeClickListener implements View.OnClickListener {
    public final PartEpisodeAdapter owner;
    public final Episode item;

    public PartEpisodeClickListener(PartEpisodeAdapter partEpisodeAdapter, Episode episode) {
        this.owner = partEpisodeAdapter;
        this.item = episode;
    }

    @Override
    public final void onClick(View view) {
        PartEpisodeAdapter partEpisodeAdapter = this.owner;
        Episode episode = this.item;
        Intrinsics.checkNotNullParameter(partEpisodeAdapter, "this$0");
        Intrinsics.checkNotNullParameter(episode, "$item");
        partEpisodeAdapter.getOnItemClick().invoke(partEpisodeAdapter.getPart(), episode);
    }
}
