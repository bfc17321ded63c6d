/*
 * Coroutine body for one registration request. It waits for registerRepository.register and then
 * writes the outcome into the LiveData fields of RegisterViewModel. A success goes to
 * registerResult; an error is logged and posted to error.
 */
package app.viewmodel

import app.data.network.NetworkResult
import app.ui.base.AppUtils
import com.zalmedex.viatv.ott.data.request.RegisterDataRequest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class RegisterRequestCoroutine(
    private val viewModel: RegisterViewModel,
    private val registerDataRequest: RegisterDataRequest,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Only clears loading; the caller raises it first. Runs on the main thread.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val response = viewModel.registerRepository.register(registerDataRequest)
        // Runs before the outcome is checked, so loading ends on success and on failure alike.
        viewModel.loading.value = false
        // Cleared first, so after a success error holds null rather than an earlier failure.
        viewModel.error.value = null

        when (response) {
            is NetworkResult.Success -> {
                viewModel.registerResult.value = response.successData!!
            }

            is NetworkResult.Error -> {
                AppUtils.logError("Error Message: ${response.errorData.message}")
                viewModel.error.value = response.errorData
            }
        }
    }
}
