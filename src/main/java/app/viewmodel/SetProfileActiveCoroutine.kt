package app.viewmodel

import com.zalmedex.viatv.ott.data.response.Profile

/**
 * profileActive receives the save result, not isProfileActive; call this on the main thread.
 */
suspend fun CommonDatabaseViewModel.setProfileActive(profile: Profile) {
    profileActive.value = databaseRepository.saveProfile(profile)
}
