package app.ott.ui.adapter;

import android.view.View;

import com.zalmedex.viatv.ott.data.response.Episode;

import kotlin.jvm.internal.Intrinsics;

/**
 * Episode click for SeasonEpisodeAdapter. Unlike PartEpisodeClickListener, it pairs the episode with
 * the adapter's season, read at click time, rather than a part.
 */
public final
class SeasonEpisodeClickListener implements View.OnClickListener {
    public final SeasonEpisodeAdapter owner;
    public final Episode item;

    public SeasonEpisodeClickListener(SeasonEpisodeAdapter seasonEpisodeAdapter, Episode episode) {
        this.owner = seasonEpisodeAdapter;
        this.item = episode;
    }

    @Override
    public final void onClick(View view) {
        SeasonEpisodeAdapter seasonEpisodeAdapter = this.owner;
        Episode episode = this.item;
        Intrinsics.checkNotNullParameter(seasonEpisodeAdapter, "this$0");
        Intrinsics.checkNotNullParameter(episode, "$item");
        seasonEpisodeAdapter.getOnItemClick().invoke(seasonEpisodeAdapter.getSeason(), episode);
    }
}
