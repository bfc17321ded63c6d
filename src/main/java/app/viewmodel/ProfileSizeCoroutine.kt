package app.viewmodel

/**
 * This must run on the main thread, since it assigns value rather than posting it.
 */
suspend fun CommonDatabaseViewModel.loadProfileSize() {
    profileSize.value = databaseRepository.getProfileSize()
}
