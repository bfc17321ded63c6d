/*
 * Loads the whole profile list from the repository into profiles, callable directly or through a
 * wrapper usable as a suspend lambda.
 */
package app.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun CommonDatabaseViewModel.loadProfiles() {
    profiles.value = databaseRepository.getProfiles()
}

class ProfileCoroutine(private val viewModel: CommonDatabaseViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadProfiles()
}
