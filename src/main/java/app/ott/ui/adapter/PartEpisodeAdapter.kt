package app.ott.ui.adapter

import android.content.Context
import com.zalmedex.viatv.ott.data.response.Episode
import com.zalmedex.viatv.ott.data.response.Part

/**
 * Episode list of a part. A click reports the adapter's part, read at click time, with the episode
 * bound to the row.
 */
class PartEpisodeAdapter(context: Context, var part: Part, val onItemClick: (Part, Episode) -> Unit) :
    EpisodeListAdapter() {

    override fun clickListener(episode: Episode) = PartEpisodeClickListener(this, episode)
}
