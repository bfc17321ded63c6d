/*
 * loadSeriesCategories raises loading, then launches the request in viewModelScope. After
 * getSeries returns, loading drops and error is cleared before the outcome is applied. A success
 * replaces seriesCategories; a failure is logged and posted to error. Because page loads write
 * only categorySeries and categorySeriesError, a page result or page error never overwrites the
 * category list or its error.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.network.NetworkResult
import app.data.network.SingleLiveEvent
import app.data.series.SeriesDataSource
import app.ui.base.AppUtils
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse
import com.zalmedex.viatv.ott.data.response.SeriesDataResponse
import com.zalmedex.viatv.ott.data.response.SeriesPaginationDataResponse
import kotlinx.coroutines.launch

/**
 * The series categories and, per category, their next pages; SeriesCategoryPageLoader fills
 * categorySeries and categorySeriesError.
 */
class SeriesCategoryViewModel(val seriesRepository: SeriesDataSource) : ViewModel() {
    @JvmField val loading = SingleLiveEvent<Boolean>()
    @JvmField val error = SingleLiveEvent<ErrorDataResponse>()
    @JvmField val categorySeriesError = SingleLiveEvent<ErrorDataResponse>()
    @JvmField val seriesCategories = MutableLiveData<SeriesDataResponse>()
    @JvmField val categorySeries = MutableLiveData<SeriesPaginationDataResponse>()

    fun loadSeriesCategories(index: Int, count: Int) {
        // Set before the launch, so observers see true at once, before the request starts.
        loading.value = true
        // viewModelScope runs on the main dispatcher, so these fields can be set through value.
        // The scope is cancelled when the view model is cleared, which drops a request still in
        // flight.
        viewModelScope.launch {
            val response = seriesRepository.getSeries(index, count)
            // Lowered whatever the outcome, ahead of the branch.
            loading.value = false
            // Reset so that a success leaves no stale error from an earlier attempt.
            error.value = null

            when (response) {
                is NetworkResult.Success -> {
                    seriesCategories.value = response.successData!!
                }

                is NetworkResult.Error -> {
                    AppUtils.logError("Error Message: ${response.errorData.message}")
                    error.value = response.errorData
                }
            }
        }
    }
}
