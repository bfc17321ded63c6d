package app.viewmodel

import app.data.network.NetworkResult
import app.ui.base.AppUtils
import kotlinx.coroutines.CoroutineScope

class GetRefreshLoginCoroutine(private val viewModel: LoginViewModel) {
    /**
     * Run it on the main thread, since LiveData values are set directly.
     */
    suspend operator fun CoroutineScope.invoke(){
        val response = viewModel.loginRepository.getRefreshLogin()
        // Only clears loading; the caller raises it beforehand.
        viewModel.loading.value = false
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
