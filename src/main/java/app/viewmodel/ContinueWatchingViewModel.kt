/*
 * Fetches continue-watching data for a request and publishes it to observers through LiveData.
 * setContinueWatching raises loading, launches in viewModelScope and waits on the repository. It
 * then lowers loading and clears error before publishing either the success data to
 * continueWatching or the error body to error.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.network.NetworkResult
import app.data.network.SingleLiveEvent
import app.repository.continuewatching.ContinueWatchingApi
import app.ui.base.AppUtils
import com.zalmedex.viatv.ott.data.request.ContinueWatchingDataRequest
import com.zalmedex.viatv.ott.data.response.ContinueWatchingDataResponse
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse
import kotlinx.coroutines.launch

class ContinueWatchingViewModel(val continueWatchingRepository: ContinueWatchingApi) :
    ViewModel() {

    val loading = SingleLiveEvent<Boolean>()
    val error = SingleLiveEvent<ErrorDataResponse>()
    val continueWatching = MutableLiveData<ContinueWatchingDataResponse>()

    /**
     * Each call starts its own coroutine, and earlier calls are not cancelled, so whichever
     * response arrives last ends up in continueWatching.
     */
    fun setContinueWatching(continueWatchingDataRequest: ContinueWatchingDataRequest) {
        loading.value = true
        viewModelScope.launch {
            val response = continueWatchingRepository.fetchContinueWatching(continueWatchingDataRequest)
            loading.value=false
            this@ContinueWatchingViewModel.error.value=null

            when (response) {
                is NetworkResult.Success -> {
                    // A Success whose successData is null throws here because of !!.
                    continueWatching.value = response.successData!!
                }

                is NetworkResult.Error -> {
                    AppUtils.logError("Error Message: ${response.errorData.message}")
                    error.value= response.errorData
                }
            }
        }
    }
}
