package app.viewmodel

/**
 * Only stored login data is cleared; isLogged keeps its old value until getIsLogged runs again.
 */
suspend fun CommonDatabaseViewModel.clearData() {
    databaseRepository.clearLoginData()
}
