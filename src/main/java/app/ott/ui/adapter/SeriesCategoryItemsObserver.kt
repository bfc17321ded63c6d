/*
 * Runs after every assignment to SeriesCategoryAdapter.items, even of the same list, and hands the
 * old and new lists with SeriesCategoryEquality to the adapter's dispatchDiffUpdates.
 */
package app.ott.ui.adapter

import com.zalmedex.viatv.ott.data.response.SeriesCategory
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class SeriesCategoryItemsObserver(
    initialValue: List<SeriesCategory>,
    private val owner: SeriesCategoryAdapter
) : ObservableProperty<List<SeriesCategory>>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<SeriesCategory>,
        newValue: List<SeriesCategory>
    ) = owner.dispatchDiffUpdates(owner, oldValue, newValue, SeriesCategoryEquality)
}
