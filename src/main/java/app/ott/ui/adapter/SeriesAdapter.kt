/*
 * Shows series as name-and-cover rows in a RecyclerView and can end the list with a loading
 * spinner row. Assigning items runs a diff through SeriesItemsObserver, while addSeries and
 * showProgressItem append to the same list in place and announce one insertion. While showProgress
 * is set, the last position is drawn by a ProgressViewHolder, so showProgressItem appends a
 * placeholder series to give the spinner its slot.
 */
package app.ott.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.DiffListAdapter
import app.ui.base.TAG
import app.ui.base.loadImage
import app.ui.base.log
import com.google.gson.GsonBuilder
import com.zalmedex.viatv.ott.R
import com.zalmedex.viatv.ott.data.response.Series

class SeriesAdapter(context: Context, val onItemClick: (Series) -> Unit) :
    DiffListAdapter<Series>() {


    override fun getLayoutId() = R.layout.item_series

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every assignment goes through the delegate and diffs against the previous list; changes made
     * to the list in place do not.
     */
    override var items: List<Series> by SeriesItemsObserver(emptyList(), this)

    var showProgress = false

    private val progressViewType = 1

    override fun getItemViewType(position: Int): Int {
        // Only the last row becomes the spinner, and only while showProgress is set: with 5 items,
        // position 4 gets type 1 and positions 0 to 3 get type 0.
        return if (position == items.size - 1 && showProgress) progressViewType
        else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        val item = items[position]
        val viewType = getItemViewType(position)
        if (viewType == 0) {
            with(holder as SeriesViewHolder) {
                nameText.text = item.name
                // The cover URL is the BASE_URL string resource followed by the series' coverImage
                // path; the same drawable shows while loading and on error.
                logoImage.loadImage(
                    view.context.getString(R.string.BASE_URL) + item.coverImage,
                    drawableRes = R.drawable.ic_launcher_background,
                    errorDrawableRes = R.drawable.ic_launcher_background
                )
            }

            holder.itemView.setOnClickListener(SeriesClickListener(this, item))
        } else if (viewType == progressViewType) {
            val progressViewHolder = holder as ProgressViewHolder
            progressViewHolder.progressBar.visibility = View.VISIBLE
        }

    }

    fun addSeries(item: Series) {
        val gson = GsonBuilder().serializeNulls().create()
        log(TAG + "@@series add to " + gson.toJson(items))
        log(TAG + "@@series add " + gson.toJson(item))

        (items as MutableList<Series>).add(item)
        notifyItemInserted(items.size - 1)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null

        val llf = LayoutInflater.from(parent.context)

        if (viewType == 0) {
            val itemView = llf.inflate(
                R.layout.item_series,
                parent, false
            )
            holder = SeriesViewHolder(itemView)
        } else if (viewType == progressViewType) {

            val itemView = llf.inflate(
                R.layout.item_progress,
                parent, false
            )
            holder = ProgressViewHolder(itemView)
        }

        // A viewType other than 0 or progressViewType leaves holder null, and the !! then throws.
        return holder!!
    }

    fun showProgressItem() {
        showProgress = true
        addSeries(Series(-1, "", "", "", "", ArrayList(), false))
    }

    class SeriesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText = itemView.findViewById<TextView>(R.id.item_series_name)!!
        val logoImage = itemView.findViewById<ImageView>(R.id.item_series_logo)!!
    }

    class ProgressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val progressBar = itemView.findViewById<ProgressBar>(R.id.item_progress_bar)!!
    }
}
