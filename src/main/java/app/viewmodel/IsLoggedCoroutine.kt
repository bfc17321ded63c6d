package app.viewmodel

/**
 * This assigns LiveData value directly, so it must be called on the main thread.
 */
suspend fun CommonDatabaseViewModel.getIsLogged() {
    isLogged.value = databaseRepository.isLogged()
}
