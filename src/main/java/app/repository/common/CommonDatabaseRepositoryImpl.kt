/*
 * Keeps the signed-in user, the profiles, the API token and series watch progress in local DAOs,
 * running each DAO call on Dispatchers.IO. Reads cast the returned list and take its first
 * element. getUser, getProfileSize and getProfile therefore need at least one stored row. isLogged
 * and isProfileActive check for an empty list and return false instead. Full resets either go
 * through ResetProfileDataCoroutine or clear every DAO directly.
 */
package app.repository.common

import android.content.Context
import app.data.db.dao.ApiTokenDao
import app.data.db.dao.LiveTvCategoryDao
import app.data.db.dao.MovieCategoryDao
import app.data.db.dao.ProfileDao
import app.data.db.dao.SeriesCategoryDao
import app.data.db.dao.SeriesContinueWatchingDao
import app.data.db.dao.UserDao
import app.data.db.dao.VersionCheckDao
import com.zalmedex.viatv.ott.data.ViaTVOTTApi
import com.zalmedex.viatv.ott.data.response.ApiToken
import com.zalmedex.viatv.ott.data.response.Profile
import com.zalmedex.viatv.ott.data.response.SeriesContinueWatching
import com.zalmedex.viatv.ott.data.response.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommonDatabaseRepositoryImpl(
        private val api: ViaTVOTTApi,
        context: Context,
        @JvmField val apiTokenDao: ApiTokenDao,
        @JvmField val userDao: UserDao,
        @JvmField val profileDao: ProfileDao,
        private val versionCheckDao: VersionCheckDao,
        private val liveTVDao: LiveTvCategoryDao,
        private val movieDao: MovieCategoryDao,
        private val seriesDao: SeriesCategoryDao,
        private val seriesContinueWatchingDao: SeriesContinueWatchingDao
): CommonDatabaseRepository {

    override suspend fun clearAll() {
        // Passes this repository to ResetProfileDataCoroutine and invokes the resulting object
        // inside the IO context.
        withContext(Dispatchers.IO){ ResetProfileDataCoroutine(this@CommonDatabaseRepositoryImpl)() }
    }

    override suspend fun getProfileSize(): Int {
        val user = withContext(Dispatchers.IO){ userDao.getUser() }
        // Only the first user row is read; an empty user table throws, and so does a null
        // packageDetails, through the !! operator.
        return (user as List<User>)[0].packageDetails!!.profileCount
    }

    override suspend fun getProfiles(): List<Profile> {
        val profiles = withContext(Dispatchers.IO){ profileDao.getAll() }
        return (profiles as List<Profile>)
    }

    override suspend fun getUser(): User {
        val isLogged = withContext(Dispatchers.IO){ userDao.getUser() }
        return (isLogged as List<User>)[0]
    }

    override suspend fun isProfileActive(): Boolean {
        val isLogged = withContext(Dispatchers.IO){ profileDao.getActiveProfile() } as List<Profile>?
        if(!isLogged.isNullOrEmpty()){
            return isLogged[0].active
        }
        return false
    }

    override suspend fun isLogged(): Boolean {
        val profile = withContext(Dispatchers.IO){ apiTokenDao.getAll() }
        if((profile as List<ApiToken>).isNotEmpty()) {
            // A row whose token is an empty string counts as not logged in, and only the first
            // token row is checked.
            return !(profile[0].apiToken=="")
        }
        return false
    }

    override suspend fun clearLoginData() {
        withContext(Dispatchers.IO) {
            // The eight tables are cleared one after another within a single IO block.
            apiTokenDao.deleteAll()
            userDao.clearAll()
            profileDao.deleteAll()
            versionCheckDao.clearAll()
            liveTVDao.deleteAll()
            movieDao.deleteAll()
            seriesDao.clearAll()
            seriesContinueWatchingDao.clearAll()
        }
    }

    override suspend fun getProfile(): Profile {
        val profile = withContext(Dispatchers.IO){ profileDao.getActiveProfile() }
        // Throws if no active profile is stored, because the first list element is read without a
        // check.
        return (profile as List<Profile>)[0]
    }

    override suspend fun saveProfile(profile: Profile): Boolean {
        return setProfileActiveDataToDatabase(profile)
    }

    override suspend fun saveContinueWatching(watching: SeriesContinueWatching): Boolean {
        return setSeriesContinueWatchingDataToDatabase(watching)
    }

    // Rewrites all stored profiles so that only the given one is marked active.
    private suspend fun setProfileActiveDataToDatabase(profile: Profile): Boolean {
        withContext(Dispatchers.IO) {
            // All rows are read before deleting so they can be reinserted; with ids 1, 2, 3 and
            // profile.id 2, only row 2 comes back active, and an unknown id leaves every row
            // inactive.
            val allProfiles = profileDao.getAll()
            profileDao.deleteAll()
            allProfiles.forEach { item -> item.active = item.id == profile.id}
            allProfiles.forEach { item -> profileDao.insert(item) }
        }
        // Always returns true; a failing DAO call surfaces as an exception instead.
        return true
    }

    private suspend fun setSeriesContinueWatchingDataToDatabase(watching: SeriesContinueWatching): Boolean {
        withContext(Dispatchers.IO) {
            seriesContinueWatchingDao.insert(watching)
        }
        // Always returns true after the insert completes.
        return true
    }

}
