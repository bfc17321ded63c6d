/*
 * Holds profile state for the UI as observable fields and loads the in-use profile list.
 * loadProfileDataInUse raises loading, then in viewModelScope asks
 * profileRepository.checkProfileInUse, lowers loading, clears error, and publishes either
 * profileDataInUse or error. The add, edit, images and set requests write loading, error and their
 * own result fields through extension functions in this package, so all of these requests share
 * one loading flag and one error field.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.network.NetworkResult
import app.data.network.SingleLiveEvent
import app.data.profile.ProfileDataSource
import app.ui.base.logMessage
import com.zalmedex.viatv.ott.data.request.ProfileDataInUseDataRequest
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse
import com.zalmedex.viatv.ott.data.response.ProfileAddDataResponse
import com.zalmedex.viatv.ott.data.response.ProfileDataInUseDataResponse
import com.zalmedex.viatv.ott.data.response.ProfileEditDataResponse
import com.zalmedex.viatv.ott.data.response.ProfileImagesDataResponse
import com.zalmedex.viatv.ott.data.response.ProfileSetDataResponse
import kotlinx.coroutines.launch

class ProfileViewModel(val profileRepository: ProfileDataSource) : ViewModel() {
    /** 顯示 progressbar 的 loading Flag */
    @JvmField val loading = SingleLiveEvent<Boolean>()

    /** 顯示錯誤訊息 */
    @JvmField val error = SingleLiveEvent<ErrorDataResponse>()

    /** 開啟的 Profile 資料 */
    @JvmField val profileSet = MutableLiveData<ProfileSetDataResponse>()

    /** Profile 圖片資料 */
    @JvmField val profileImages = MutableLiveData<ProfileImagesDataResponse>()

    /** 新增的 Profile 資料 */
    @JvmField val profileAdd = MutableLiveData<ProfileAddDataResponse>()

    /** 編輯後的 Profile 資料 */
    @JvmField val profileEdit = MutableLiveData<ProfileEditDataResponse>()

    /** 開啟中的 profile 清單 */
    @JvmField val profileDataInUse = MutableLiveData<ProfileDataInUseDataResponse>()

    /** 取得開啟中的 profile 清單 */
    fun loadProfileDataInUse(profileDataInUseDataRequest: ProfileDataInUseDataRequest) {
        // 顯示讀取中
        this@ProfileViewModel.loading.value = true
        // Launched in viewModelScope, so the check is cancelled when the view model is cleared,
        // and the updates below run on the main thread.
        this@ProfileViewModel.viewModelScope.launch {
            val result = this@ProfileViewModel.profileRepository.checkProfileInUse(profileDataInUseDataRequest)
            // 關閉讀取中
            this@ProfileViewModel.loading.value = false
            // 清除錯誤
            this@ProfileViewModel.error.value = null
            if (result is NetworkResult.Success) {
                // 保存資料
                this@ProfileViewModel.profileDataInUse.value = result.successData!!
            } else if (result is NetworkResult.Error) {
                // 以協程範圍的類別名稱作為訊息前綴
                "${this.javaClass.simpleName}Error Message: ${result.errorData.message}".logMessage()
                // 保存錯誤
                this@ProfileViewModel.error.value = result.errorData
            }
        }
    }
}
