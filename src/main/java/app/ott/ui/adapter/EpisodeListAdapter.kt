/*
 * Binds each Episode to an item_episode row: name, description and a cover image. Assigning items
 * diffs the old list against the new one, and every bind asks the subclass's clickListener for
 * that row's handler.
 */
package app.ott.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.AppUtils
import app.ui.base.DiffListAdapter
import com.zalmedex.viatv.ott.R
import com.zalmedex.viatv.ott.data.response.Episode
import kotlin.properties.Delegates

/**
 * The rows of an episode list (name, description, cover); a subclass says what a row's click reports.
 */
abstract class EpisodeListAdapter : DiffListAdapter<Episode>() {

    override fun getLayoutId() = R.layout.item_episode

    /**
     * Runs on every assignment, passing the previous and new lists; rows are matched by Episode
     * equality.
     */
    override var items: List<Episode> by Delegates.observable(emptyList()) { _, old, new ->
        dispatchDiffUpdates(this, old, new) { oldEpisode, newEpisode -> oldEpisode == newEpisode }
    }

    abstract fun clickListener(episode: Episode): View.OnClickListener

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val episode = items[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.item_episode_name).text = episode.name
        view.findViewById<TextView>(R.id.item_episode_description).text = episode.description
        // The URL is the BASE_URL string resource with coverImage appended directly, with no
        // separator added.
        AppUtils.loadImage(
            view.findViewById<ImageView>(R.id.item_episode_logo),
            view.context.getString(R.string.BASE_URL) + episode.coverImage,
            R.drawable.ic_launcher_background,
            R.drawable.ic_launcher_background
        )
        // A listener is built on each bind, so a recycled row reports the episode it now shows.
        view.setOnClickListener(clickListener(episode))
    }
}
