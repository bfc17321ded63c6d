package app.ott.ui.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.AppUtils
import app.ui.base.DiffListAdapter
import com.zalmedex.viatv.ott.R
import com.zalmedex.viatv.ott.data.response.Episode
import com.zalmedex.viatv.ott.data.response.Season
import kotlin.properties.Delegates

/**
 * Episode list of a season. A click reports the adapter's season, read at click time, with the
 * episode bound to the row.
 */
class SeasonEpisodeAdapter(context: Context, var season: Season, val onItemClick: (Season, Episode) -> Unit) :
    DiffListAdapter<Episode>() {

    override fun getLayoutId() = R.layout.item_episode

    override var items: List<Episode> by Delegates.observable(emptyList()) { _, old, new ->
        dispatchDiffUpdates(this, old, new) { o, n -> o == n }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val episode = items[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.item_episode_name).text = episode.name
        view.findViewById<TextView>(R.id.item_episode_description).text = episode.description
        AppUtils.loadImage(
            view.findViewById<ImageView>(R.id.item_episode_logo),
            view.context.getString(R.string.BASE_URL) + episode.coverImage,
            R.drawable.ic_launcher_background,
            R.drawable.ic_launcher_background
        )
        view.setOnClickListener(EpisodeRowClickListener(this, episode))
    }
}
