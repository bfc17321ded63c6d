package app.viewmodel

import app.data.network.NetworkResult
import app.ui.base.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body that fetches one page of a category's series from seriesRepository and reports it
 * through SeriesCategoryViewModel. It uses its own pair of fields and never touches loading or
 * error, so page loads and the category-list load report separately.
 */
class SeriesCategoryPageLoader(
    private val viewModel: SeriesCategoryViewModel,
    private val categoryId: Int,
    private val page: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Loads one more page of a category's series; runs on the main thread.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val response = viewModel.seriesRepository.getSeriesPagination(categoryId, page)
        // Cleared before the branch, so a successful page removes any earlier page error.
        viewModel.categorySeriesError.value = null

        when (response) {
            is NetworkResult.Success -> {
                // The value becomes this page alone; nothing here merges it with earlier pages.
                viewModel.categorySeries.value = response.successData!!
            }

            is NetworkResult.Error -> {
                AppUtils.logError("Error Message: ${response.errorData.message}")
                viewModel.categorySeriesError.value = response.errorData
            }
        }
    }
}
