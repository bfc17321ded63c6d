/*
 * Performs a refresh-login call as a suspend block and posts the result to the given
 * LoginViewModel. It turns loading off and clears error, then sets either refreshLogin or error.
 */
package app.viewmodel

import app.data.network.NetworkResult
import app.ui.base.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class GetRefreshLoginCoroutine(private val viewModel: LoginViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        val response = viewModel.loginRepository.getRefreshLogin()
        viewModel.loading.value = false
        // Clearing error first resets any previous failure before the new outcome is published.
        viewModel.error.value = null

        when (response) {
            is NetworkResult.Success -> {
                viewModel.refreshLogin.value = response.successData!!
            }

            is NetworkResult.Error -> {
                AppUtils.logError("Error Message: ${response.errorData.message}")
                viewModel.error.value = response.errorData
            }
        }
    }
}
