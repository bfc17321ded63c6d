package app.ott.ui.adapter

import com.zalmedex.viatv.ott.data.response.SeriesCategory

/**
 * Categories match only when equals holds for the whole object. SeriesCategoryItemsObserver uses this
 * for diffing.
 */
object SeriesCategoryEquality : (SeriesCategory, SeriesCategory) -> Boolean {
    override fun invoke(oldCategory: SeriesCategory, newCategory: SeriesCategory) = oldCategory == newCategory
}
