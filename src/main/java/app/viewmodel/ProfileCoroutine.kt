package app.viewmodel

/**
 * The whole list is replaced at once; call this on the main thread.
 */
suspend fun CommonDatabaseViewModel.loadProfiles() {
    profiles.value = databaseRepository.getProfiles()
}
