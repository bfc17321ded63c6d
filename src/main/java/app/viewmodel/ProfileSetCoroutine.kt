/*
 * Sends a set-profile request through profileRepository and publishes the outcome on
 * ProfileViewModel: loading goes false and error is cleared, then profileSet or error receives the
 * result. ProfileSetCoroutine holds the view model and request so invoke can forward them with the
 * running scope.
 */
package app.viewmodel

import app.data.network.NetworkResult
import app.ui.base.logMessage
import com.zalmedex.viatv.ott.data.request.ProfileSetDataRequest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// 設定 Profile 請求的協程主體：更新讀取狀態、錯誤與設定結果
suspend fun ProfileViewModel.profileSetCoroutine(request: ProfileSetDataRequest, scope: CoroutineScope) {
    val result = this.profileRepository.setProfile(request)
    // Loading and error are reset before branching, so a successful set also removes an earlier
    // error.
    this.loading.value = false
    this.error.value = null
    if (result is NetworkResult.Success) {
        this.profileSet.value = result.successData!!
    } else if (result is NetworkResult.Error) {
        // 以協程範圍的類別名稱作為訊息前綴
        val message = "${scope.javaClass.simpleName}Error Message: ${result.errorData.message}"
        message.logMessage()
        this.error.value = result.errorData
    }
}

class ProfileSetCoroutine(private val viewModel: ProfileViewModel, private val request: ProfileSetDataRequest, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.profileSetCoroutine(request, scope)
}
