package app.ott.ui.adapter;

import android.view.View;

import com.zalmedex.viatv.ott.data.response.Episode;

import s0.t.c.h;

/**
 * Episode click for PartEpisodeAdapter. It reports the adapter's part, read at click time,
 * together with the episode bound to this row.
 */
public final
class EpisodeClickListener implements View.OnClickListener {
    public final PartEpisodeAdapter owner;
    public final Episode item;

    public EpisodeClickListener(PartEpisodeAdapter partEpisodeAdapter, Episode episode) {
        this.owner = partEpisodeAdapter;
        this.item = episode;
    }

    @Override
    public final void onClick(View view) {
        PartEpisodeAdapter partEpisodeAdapter = this.owner;
        Episode episode = this.item;
        h.e(partEpisodeAdapter, "this$0");
        h.e(episode, "$item");
        partEpisodeAdapter.onItemClick.h(partEpisodeAdapter.part, episode);
    }
}
