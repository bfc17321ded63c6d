/*
 * Sends a logout request through logoutRepository and publishes the outcome: isLoading goes false
 * and errorResponse is cleared, then either logoutResponse or errorResponse gets the result.
 * LogoutCoroutine binds the view model and request so the work can run as a suspend function of a
 * CoroutineScope.
 */
package app.viewmodel

import app.data.network.NetworkResult
import app.ui.base.logMessage
import com.zalmedex.viatv.ott.data.request.LogoutDataRequest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// 登出請求的協程主體：更新讀取狀態、錯誤與登出結果
suspend fun LogoutViewModel.logoutCoroutine(request: LogoutDataRequest, scope: CoroutineScope) {
    val result = this.logoutRepository.logout(request)
    // Both resets run before branching, so a success also wipes an earlier error.
    this.isLoading.value = false
    this.errorResponse.value = null
    if (result is NetworkResult.Success) {
        this.logoutResponse.value = result.successData!!
    } else if (result is NetworkResult.Error) {
        // 以協程範圍的類別名稱作為訊息前綴
        val message = "${scope.javaClass.simpleName}Error Message: ${result.errorData.message}"
        message.logMessage()
        this.errorResponse.value = result.errorData
    }
}

class LogoutCoroutine(private val viewModel: LogoutViewModel, private val request: LogoutDataRequest, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.logoutCoroutine(request, scope)
}
