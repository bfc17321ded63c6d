/*
 * Clears stored login data through the view model's repository, callable directly or as a suspend
 * lambda taking a scope.
 */
package app.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun CommonDatabaseViewModel.clearData() {
    databaseRepository.clearLoginData()
}

class ClearDataCoroutine(private val viewModel: CommonDatabaseViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.clearData()
}
