package app.viewmodel

import com.zalmedex.viatv.ott.data.response.SeriesContinueWatching

class SeriesContinueWatchingSaver(private val viewModel: CommonDatabaseViewModel,private val continueList: SeriesContinueWatching) {
    /**
     * Suspends until the repository save finishes, so call it from a coroutine.
     */
    suspend operator fun invoke() {
        viewModel.databaseRepository.saveContinueWatching(continueList)
    }
}
