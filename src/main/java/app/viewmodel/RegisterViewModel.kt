/*
 * Holds the observable state of the registration screen and the data source used to register; it
 * starts no requests itself. registerResult is a MutableLiveData, so a new observer receives its
 * latest value.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.network.SingleLiveEvent
import app.data.register.RegisterDataSource
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse
import com.zalmedex.viatv.ott.data.response.RegisterDataResponse

/**
 * The register view model; RegisterRequestCoroutine runs the request and fills these values.
 */
class RegisterViewModel(val registerRepository: RegisterDataSource) : ViewModel() {
    @JvmField val loading = SingleLiveEvent<Boolean>()
    @JvmField val error = SingleLiveEvent<ErrorDataResponse>()
    @JvmField val registerResult = MutableLiveData<RegisterDataResponse>()
}
