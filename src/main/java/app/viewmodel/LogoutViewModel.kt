package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.network.SingleLiveEvent
import app.logout.LogoutApi
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse
import com.zalmedex.viatv.ott.data.response.LogoutDataResponse

/**
 * The logout view model; LogoutCoroutine runs the request and fills these values.
 */
class LogoutViewModel(val logoutRepository: LogoutApi) : ViewModel() {
    @JvmField val isLoading = SingleLiveEvent<Boolean>()
    @JvmField val errorResponse = SingleLiveEvent<ErrorDataResponse>()
    @JvmField val logoutResponse = MutableLiveData<LogoutDataResponse>()
}
