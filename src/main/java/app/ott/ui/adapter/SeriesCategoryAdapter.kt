/*
 * Shows one row per series category, each holding a nested RecyclerView driven by its own
 * SeriesAdapter. Binding a row builds a fresh SeriesAdapter over the category's own series list,
 * attaches the shared view pool, and replaces the row's scroll listener with one that reports the
 * row's state through onItemScroll so the caller can load more series. Taps on a series go to
 * presenter, which must be set before any tap.
 */
package app.ott.ui.adapter

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.DiffListAdapter
import app.ui.base.applyPadding
import app.ui.callbacks.SeriesPaginationScrollListener
import app.ui.callbacks.SeriesSelectionListener
import com.zalmedex.viatv.ott.R
import com.zalmedex.viatv.ott.data.response.Series
import com.zalmedex.viatv.ott.data.response.SeriesCategory

class SeriesCategoryAdapter(
    context: Context,
    val onItemScroll: (RecyclerView, SeriesAdapter, SeriesCategory, position: Int, firstVisibleItemPos: Int) -> Unit
) : DiffListAdapter<SeriesCategory>() {

    override fun getLayoutId() = R.layout.item_series_category

    /**
     * Shared by every nested list, so series item views can be reused across category rows.
     */
    val recycledViewPool = RecyclerView.RecycledViewPool()

    var loaded = false
    var refreshing = false


    var presenter: SeriesSelectionListener? = null

    lateinit var recyclerViewSeries: RecyclerView


    override var items: List<SeriesCategory> by SeriesCategoryItemsObserver(emptyList(), this)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val category = items[position]
        val view = holder.itemView
        // This list is the same object the row's SeriesAdapter holds, so series appended by
        // addSeries land directly in category.series.
        val seriesList = category.series as MutableList<Series>
        val hasSeries = !seriesList.isNullOrEmpty()
        if (hasSeries) view.findViewById<TextView>(R.id.item_series_category_name).text =
            category.categoryName

        // Reassigned on each bind, so it points to the most recently bound row's list rather than
        // to any particular visible one.
        recyclerViewSeries = view.findViewById(R.id.item_recycler_view_series)

        val adapter = SeriesAdapter(view.context) {

            presenter!!.onSeriesSelected(category, it)
        }

        adapter.items = seriesList

        recyclerViewSeries.apply {
            isNestedScrollingEnabled = true
            applyPadding(context, false, 0, 0, 15, 0)
            this.adapter = adapter
            this.setRecycledViewPool(recycledViewPool)
            // The nested list must already have a LinearLayoutManager; any other manager, or none,
            // makes this cast throw.
            val layoutManager = layoutManager as LinearLayoutManager
            // A recycled row drops the listener of the category it showed before.
            clearOnScrollListeners()
            this.addOnScrollListener(object : CategoryScrollListener(layoutManager, category, adapter, this@SeriesCategoryAdapter, position) {

                override fun isTotalPagesReached(): Boolean {
                    return false
                }

                override fun loadMoreItems(onFinished: () -> Unit) {
                    // Passes the nested list, its adapter, the category, the row position captured
                    // at bind time and the last visible series index.
                    onItemScroll.invoke(
                        this@apply,
                        adapter,
                        category,
                        position,
                        (this@apply.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    )
                }
            })
        }
    }

    /**
     * A row's scroll listener. SeriesPaginationScrollListener reads the row's category, inner
     * adapter, this adapter and row position through these fields.
     */
    abstract class CategoryScrollListener(
        layoutManager: LinearLayoutManager,
        @JvmField val rowCategory: SeriesCategory,
        @JvmField val rowSeriesAdapter: SeriesAdapter,
        @JvmField val categoryAdapter: SeriesCategoryAdapter,
        @JvmField val rowPosition: Int
    ) : SeriesPaginationScrollListener(layoutManager) {
        abstract fun isTotalPagesReached(): Boolean
        abstract fun loadMoreItems(onFinished: () -> Unit)
    }
}
