/*
 * Stores the repository's profile count in profileSize through a LiveData value assignment, so it
 * has to run on the main thread.
 */
package app.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun CommonDatabaseViewModel.loadProfileSize() {
    profileSize.value = databaseRepository.getProfileSize()
}

class ProfileSizeCoroutine(private val viewModel: CommonDatabaseViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadProfileSize()
}
