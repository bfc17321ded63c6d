/*
 * Fetches the profile images through profileRepository with no request body and publishes the
 * outcome on ProfileViewModel: loading goes false, error is cleared, then profileImages or error
 * receives the result. ProfileImagesCoroutine holds only the view model and forwards the running
 * scope.
 */
package app.viewmodel

import app.data.network.NetworkResult
import app.ui.base.logMessage
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// 取得 Profile 圖片的協程主體：更新讀取狀態、錯誤與圖片資料
suspend fun ProfileViewModel.profileImagesCoroutine(scope: CoroutineScope) {
    val result = this.profileRepository.getProfileImages()
    // Reset before branching, so a success also removes an earlier error.
    this.loading.value = false
    this.error.value = null
    if (result is NetworkResult.Success) {
        this.profileImages.value = result.successData!!
    } else if (result is NetworkResult.Error) {
        // 以協程範圍的類別名稱作為訊息前綴
        val message = "${scope.javaClass.simpleName}Error Message: ${result.errorData.message}"
        message.logMessage()
        this.error.value = result.errorData
    }
}

class ProfileImagesCoroutine(private val viewModel: ProfileViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.profileImagesCoroutine(scope)
}
