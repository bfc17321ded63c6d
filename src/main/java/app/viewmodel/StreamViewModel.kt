/*
 * Fetches stream data for a request and shows the outcome through LiveData: a loading event, an
 * error event and the last successful response. fetchStream raises loading, awaits the data source
 * in viewModelScope, then lowers loading, clears the error and branches on the NetworkResult.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.network.NetworkResult
import app.data.network.SingleLiveEvent
import app.data.stream.StreamDataSource
import app.ui.base.AppUtils
import com.zalmedex.viatv.ott.data.request.StreamDataRequest
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse
import com.zalmedex.viatv.ott.data.response.StreamDataResponse
import kotlinx.coroutines.launch

class StreamViewModel(private val streamRepository: StreamDataSource) : ViewModel() {
    val isLoading = SingleLiveEvent<Boolean>()
    val error = SingleLiveEvent<ErrorDataResponse>()
    val streamResponse = MutableLiveData<StreamDataResponse>()

    fun fetchStream(streamDataRequest: StreamDataRequest) {
        // Set before the launch, so observers see loading while the request is suspended.
        isLoading.value = true
        viewModelScope.launch {
            val result = streamRepository.fetchStream(streamDataRequest)
            // Loading and error state are reset for every result
            isLoading.value = false
            // Cleared on each result, so a success leaves no earlier error showing.
            error.value = null
            when (result) {
                is NetworkResult.Success -> {
                    // A Success is expected to carry data; a null payload ends the coroutine with
                    // an exception.
                    streamResponse.value = result.successData!!
                }
                is NetworkResult.Error -> {
                    AppUtils.logError("${this.javaClass.simpleName}Error Message: ${result.errorData.message}")
                    error.value = result.errorData
                }
            }
        }
    }
}
