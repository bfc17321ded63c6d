/*
 * Holds live TV state for the UI. getLiveTV loads live TV data from the repository in
 * viewModelScope and toggles loading around the call. It publishes the data to liveTV, or the
 * error body to error. liveTVFavorite is written by SetFavoriteLiveTVCoroutine, which reuses this
 * view model's loading, error and repository.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.network.NetworkResult
import app.data.network.SingleLiveEvent
import app.repository.livetv.LiveTVApi
import app.ui.base.AppUtils
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse
import com.zalmedex.viatv.ott.data.response.LiveTVDataResponse
import com.zalmedex.viatv.ott.data.response.LiveTVFavoriteDataResponse
import kotlinx.coroutines.launch

class LiveTVViewModel(val liveTVRepository: LiveTVApi) :
    ViewModel() {

    @JvmField val loading = SingleLiveEvent<Boolean>()
    @JvmField val error = SingleLiveEvent<ErrorDataResponse>()
    @JvmField val liveTV = MutableLiveData<LiveTVDataResponse>()
    @JvmField val liveTVFavorite = MutableLiveData<LiveTVFavoriteDataResponse>()

    fun getLiveTV() {
        loading.value=true
        viewModelScope.launch {
            val response = liveTVRepository.getLiveTV()
            loading.value=false
            error.value= null

            when (response) {
                is NetworkResult.Success -> {
                    liveTV.value = response.successData!!
                }

                is NetworkResult.Error -> {
                    AppUtils.logError("Error Message: ${response.errorData.message}")
                    error.value=response.errorData
                }
            }
        }
    }

}
