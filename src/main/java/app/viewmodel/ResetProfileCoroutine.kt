package app.viewmodel

/**
 * No LiveData here is updated, so observers keep their values until reloaded.
 */
suspend fun CommonDatabaseViewModel.resetProfile() {
    databaseRepository.clearAll()
}
