package app.ott.ui.adapter;

import android.view.View;

import com.zalmedex.viatv.ott.data.response.Episode;

import s0.t.c.h;

/**
 * Episode click for SeasonEpisodeAdapter. Unlike EpisodeClickListener, it pairs the episode with
 * the adapter's season, read at click time, rather than a part.
 */
public final
class EpisodeRowClickListener implements View.OnClickListener {
    public final SeasonEpisodeAdapter owner;
    public final Episode item;

    public EpisodeRowClickListener(SeasonEpisodeAdapter seasonEpisodeAdapter, Episode episode) {
        this.owner = seasonEpisodeAdapter;
        this.item = episode;
    }

    @Override
    public final void onClick(View view) {
        SeasonEpisodeAdapter seasonEpisodeAdapter = this.owner;
        Episode episode = this.item;
        h.e(seasonEpisodeAdapter, "this$0");
        h.e(episode, "$item");
        seasonEpisodeAdapter.onItemClick.h(seasonEpisodeAdapter.season, episode);
    }
}
