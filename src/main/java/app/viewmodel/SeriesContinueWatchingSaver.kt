/*
 * Saves one SeriesContinueWatching entry as a suspend block through the CommonDatabaseViewModel's
 * database repository. It publishes nothing and reports no result to observers.
 */
package app.viewmodel

import com.zalmedex.viatv.ott.data.response.SeriesContinueWatching
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SeriesContinueWatchingSaver(private val viewModel: CommonDatabaseViewModel,private val continueWatching: SeriesContinueWatching, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.databaseRepository.saveContinueWatching(continueWatching)
    }
}
