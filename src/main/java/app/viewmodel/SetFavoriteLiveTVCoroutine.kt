/*
 * Sends a live TV favorite update as a suspend block through a LiveTVViewModel's repository and
 * publishes the outcome on that view model. It turns loading off and clears error, then sets
 * liveTVFavorite or error.
 */
package app.viewmodel

import app.data.network.NetworkResult
import app.ui.base.AppUtils
import com.zalmedex.viatv.ott.data.request.LiveTVFavoriteDataRequest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SetFavoriteLiveTVCoroutine(private val viewModel: LiveTVViewModel,private val liveTVFavoriteRequest: LiveTVFavoriteDataRequest, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope){
        val response = viewModel.liveTVRepository.updateLiveTVFavorite(liveTVFavoriteRequest)
        // This block only lowers loading, so raising it is left to the caller. It must run on the
        // main thread because LiveData value setters require it.
        viewModel.loading.value = false
        viewModel.error.value = null

        when (response) {
            is NetworkResult.Success -> {
                viewModel.liveTVFavorite.value = response.successData!!
            }

            is NetworkResult.Error -> {
                AppUtils.logError("Error Message: ${response.errorData.message}")
                viewModel.error.value = response.errorData
            }
        }
    }
}
