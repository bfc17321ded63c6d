package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.common.CommonDatabaseRepository
import com.zalmedex.viatv.ott.data.response.Profile
import com.zalmedex.viatv.ott.data.response.User
import kotlinx.coroutines.launch

class CommonDatabaseViewModel(val databaseRepository: CommonDatabaseRepository) : ViewModel() {
    val user = MutableLiveData<User>()
    val isProfileActive = MutableLiveData<Boolean>()
    val profileActive = MutableLiveData<Boolean>()
    val profileSize = MutableLiveData<Int>()
    val profile = MutableLiveData<Profile>()
    val profiles = MutableLiveData<List<Profile>>()
    val isLogged = MutableLiveData<Boolean>()

    /**
     * Each loader runs in viewModelScope, so it is cancelled when the ViewModel is cleared and its
     * value may never be set.
     */
    fun loadIsProfileActive(){
        viewModelScope.launch {
            isProfileActive.value = databaseRepository.isProfileActive()
        }
    }
    /**
     * This fills profile; profileActive is set only by setProfileActive.
     */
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
