/*
 * Marks every stored profile inactive by reading all rows, clearing the table, then reinserting
 * each with active set false.
 */
package app.repository.common

internal class ResetProfileDataCoroutine(private val repository: CommonDatabaseRepositoryImpl) {
    suspend operator fun invoke() {
        val profiles = repository.profileDao.getAll()
        repository.profileDao.deleteAll()
        for (profile in profiles) {
            profile.active = false
            repository.profileDao.insert(profile)
        }
    }
}
