/*
 * Holds LiveData fields filled from a common database repository. Each load method launches a
 * coroutine in viewModelScope, awaits one repository call and assigns the result to one field on
 * the main thread. Extension functions in this package fill the other fields, and a few set no
 * field at all.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.common.CommonDatabaseRepository
import com.zalmedex.viatv.ott.data.response.Profile
import com.zalmedex.viatv.ott.data.response.User
import kotlinx.coroutines.launch

class CommonDatabaseViewModel(val databaseRepository: CommonDatabaseRepository) : ViewModel() {
    @JvmField val user = MutableLiveData<User>()
    @JvmField val isProfileActive = MutableLiveData<Boolean>()
    /**
     * Written by setProfileActive with the repository's save result, apart from isProfileActive,
     * which loadIsProfileActive fills.
     */
    @JvmField val profileActive = MutableLiveData<Boolean>()
    @JvmField val profileSize = MutableLiveData<Int>()
    @JvmField val profile = MutableLiveData<Profile>()
    @JvmField val profiles = MutableLiveData<List<Profile>>()
    @JvmField val isLogged = MutableLiveData<Boolean>()

    fun loadIsProfileActive(){
        viewModelScope.launch {
            isProfileActive.value = databaseRepository.isProfileActive()
        }
    }
    fun loadProfileActive(){
        viewModelScope.launch {
            profile.value = databaseRepository.getProfile()
        }
    }
    fun loadUser(){
        viewModelScope.launch {
            user.value = databaseRepository.getUser()
        }
    }
}
