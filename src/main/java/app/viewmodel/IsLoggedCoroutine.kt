/*
 * Reads the logged-in flag from the repository into isLogged, directly or through a wrapper usable
 * as a suspend lambda.
 */
package app.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun CommonDatabaseViewModel.getIsLogged() {
    isLogged.value = databaseRepository.isLogged()
}

class IsLoggedCoroutine(private val viewModel: CommonDatabaseViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.getIsLogged()
}
