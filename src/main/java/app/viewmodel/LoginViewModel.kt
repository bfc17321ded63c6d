/*
 * Drives the login network calls. getLogin runs a login request in viewModelScope, while
 * GetLoginOTPCoroutine and GetRefreshLoginCoroutine use the same repository to write into
 * loginUser and refreshLogin. All three share loading and error, so their results interleave on
 * the same observers.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.network.NetworkResult
import app.data.network.SingleLiveEvent
import app.login.repository.LoginApi
import app.ui.base.AppUtils
import com.zalmedex.viatv.ott.data.request.LoginDataRequest
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse
import com.zalmedex.viatv.ott.data.response.LoginDataResponse
import com.zalmedex.viatv.ott.data.response.LoginUserDataResponse
import com.zalmedex.viatv.ott.data.response.RefreshLoginDataResponse
import kotlinx.coroutines.launch

class LoginViewModel(val loginRepository: LoginApi) :
    ViewModel() {

    @JvmField val loading = SingleLiveEvent<Boolean>()
    /**
     * error is nullable because every completion clears it to null before publishing its outcome.
     */
    @JvmField val error = SingleLiveEvent<ErrorDataResponse?>()
    @JvmField val login = MutableLiveData<LoginDataResponse?>()
    @JvmField val loginUser = MutableLiveData<LoginUserDataResponse?>()
    @JvmField val refreshLogin = MutableLiveData<RefreshLoginDataResponse?>()

    fun getLogin(loginDataRequest: LoginDataRequest) {
        // loading is raised on the caller's thread before the launch, so observers see it before
        // the request starts.
        loading.value = true
        viewModelScope.launch {
            val response = loginRepository.login(loginDataRequest)
            loading.value = false
            error.value = null

            when (response) {
                is NetworkResult.Success -> {
                    login.value = response.successData!!
                }

                is NetworkResult.Error -> {
                    AppUtils.logError("Error Message: ${response.errorData.message}")
                    error.value = response.errorData
                }
            }
        }
    }
}
