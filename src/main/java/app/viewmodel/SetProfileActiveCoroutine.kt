/*
 * Saves a profile through the repository and posts the save result to profileActive; the wrapper
 * holds the profile so the call fits a one-argument suspend lambda.
 */
package app.viewmodel

import com.zalmedex.viatv.ott.data.response.Profile
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun CommonDatabaseViewModel.setProfileActive(profile: Profile) {
    profileActive.value = databaseRepository.saveProfile(profile)
}

class SetProfileActiveCoroutine(private val viewModel: CommonDatabaseViewModel, private val profile: Profile, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setProfileActive(profile)
}
