/*
 * Sends a version check request and shows the outcome through LiveData: a loading event, an error
 * event and the latest successful response. checkVersion raises loading, awaits the data source
 * inside viewModelScope, then lowers loading, clears the error and handles Success or Error.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.network.NetworkResult
import app.data.network.SingleLiveEvent
import app.data.versioncheck.VersionCheckDataSource
import app.ui.base.AppUtils
import com.zalmedex.viatv.ott.data.request.VersionCheckDataRequest
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse
import com.zalmedex.viatv.ott.data.response.VersionCheckDataResponse
import kotlinx.coroutines.launch

class VersionCheckViewModel(private val versionCheckRepository: VersionCheckDataSource) : ViewModel() {
    val isLoading = SingleLiveEvent<Boolean>()
    val error = SingleLiveEvent<ErrorDataResponse>()
    val versionCheckResponse = MutableLiveData<VersionCheckDataResponse>()

    fun checkVersion(versionCheckDataRequest: VersionCheckDataRequest) {
        // Set before the coroutine starts, so the loading state shows while the call is suspended.
        isLoading.value = true
        viewModelScope.launch {
            val result = versionCheckRepository.checkVersion(versionCheckDataRequest)
            // Loading and error state are reset for every result
            isLoading.value = false
            // Reset on every result, so a success after a failure does not keep the old error.
            error.value = null
            when (result) {
                is NetworkResult.Success -> {
                    // The response is asserted non-null; a Success with null data ends the
                    // coroutine with an exception.
                    versionCheckResponse.value = result.successData!!
                }
                is NetworkResult.Error -> {
                    // The message is logged with the class name prefixed before the error is
                    // passed to observers.
                    AppUtils.logError("${this.javaClass.simpleName}Error Message: ${result.errorData.message}")
                    error.value = result.errorData
                }
            }
        }
    }
}
