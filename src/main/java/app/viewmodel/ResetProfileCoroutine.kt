/*
 * Wipes all repository data, not just the login data that clearData removes, callable directly or
 * through a suspend-lambda wrapper.
 */
package app.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun CommonDatabaseViewModel.resetProfile() {
    databaseRepository.clearAll()
}

class ResetProfileCoroutine(private val viewModel: CommonDatabaseViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.resetProfile()
}
