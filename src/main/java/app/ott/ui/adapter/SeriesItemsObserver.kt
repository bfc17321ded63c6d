/*
 * Runs after each assignment to SeriesAdapter.items and passes the old and new lists with
 * SeriesEquality to dispatchDiffUpdates; appends made through addSeries skip it.
 */
package app.ott.ui.adapter

import com.zalmedex.viatv.ott.data.response.Series
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class SeriesItemsObserver(
    initialValue: List<Series>,
    private val owner: SeriesAdapter
) : ObservableProperty<List<Series>>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: List<Series>, newValue: List<Series>) = owner.dispatchDiffUpdates(
        owner, oldValue, newValue, SeriesEquality)
}
