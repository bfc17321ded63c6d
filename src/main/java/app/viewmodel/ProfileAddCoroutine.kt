/*
 * Sends an add-profile request through profileRepository and publishes the outcome on
 * ProfileViewModel: loading goes false and error is cleared, then profileAdd or error receives the
 * result. ProfileAddCoroutine holds the view model and request so invoke can forward them with the
 * running scope.
 */
package app.viewmodel

import app.data.network.NetworkResult
import app.ui.base.logMessage
import com.zalmedex.viatv.ott.data.request.ProfileAddDataRequest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// 新增 Profile 請求的協程主體：更新讀取狀態、錯誤與新增結果
suspend fun ProfileViewModel.profileAddCoroutine(request: ProfileAddDataRequest, scope: CoroutineScope) {
    val result = this.profileRepository.addProfile(request)
    // Loading and error are reset before branching, so a successful add also removes an earlier
    // error.
    this.loading.value = false
    this.error.value = null
    if (result is NetworkResult.Success) {
        this.profileAdd.value = result.successData!!
    } else if (result is NetworkResult.Error) {
        // 以協程範圍的類別名稱作為訊息前綴
        val message = "${scope.javaClass.simpleName}Error Message: ${result.errorData.message}"
        message.logMessage()
        this.error.value = result.errorData
    }
}

class ProfileAddCoroutine(private val viewModel: ProfileViewModel, private val request: ProfileAddDataRequest, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.profileAddCoroutine(request, scope)
}
