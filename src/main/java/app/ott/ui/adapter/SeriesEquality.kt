/*
 * Treats two series as the same only when equals holds for both objects.
 */
package app.ott.ui.adapter

import com.zalmedex.viatv.ott.data.response.Series

object SeriesEquality : (Series, Series) -> Boolean {
    override fun invoke(oldSeries: Series, newSeries: Series) = oldSeries == newSeries
}
