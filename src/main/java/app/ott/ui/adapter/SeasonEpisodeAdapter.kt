package app.ott.ui.adapter

import android.content.Context
import com.zalmedex.viatv.ott.data.response.Episode
import com.zalmedex.viatv.ott.data.response.Season

/**
 * Episode list of a season. A click reports the adapter's season, read at click time, with the
 * episode bound to the row.
 */
class SeasonEpisodeAdapter(context: Context, var season: Season, val onItemClick: (Season, Episode) -> Unit) :
    EpisodeListAdapter() {

    override fun clickListener(episode: Episode) = SeasonEpisodeClickListener(this, episode)
}
