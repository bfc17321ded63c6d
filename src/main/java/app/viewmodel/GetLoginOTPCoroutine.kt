/*
 * Runs a login-user request as a suspend block against a LoginViewModel's repository and writes
 * the outcome into that view model's loading, error and loginUser fields.
 */
package app.viewmodel

import app.data.network.NetworkResult
import app.ui.base.AppUtils
import com.zalmedex.viatv.ott.data.request.LoginUserDataRequest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class GetLoginOTPCoroutine(private val viewModel: LoginViewModel,private val loginUserDataRequest: LoginUserDataRequest, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        val response = viewModel.loginRepository.loginUser(loginUserDataRequest)
        // This block only lowers loading, so raising it is left to the caller. LiveData value
        // setters need the main thread, so the block must run there.
        viewModel.loading.value = false
        viewModel.error.value = null

        when (response) {
            is NetworkResult.Success -> {
                viewModel.loginUser.value = response.successData!!
            }

            is NetworkResult.Error -> {
                AppUtils.logError("Error Message: ${response.errorData.message}")
                viewModel.error.value = response.errorData
            }
        }
    }
}
