/*
 * Two tests of the data layer. The first builds a Room database file and writes a token, a user
 * and two profiles, then reads them back through the DAOs. The second parses a snake_case JSON
 * body with Gson into LoginUserDataResponse. The plain Application in @Config keeps the app's own
 * application class from running.
 */
package com.zalmedex.viatv.ott

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.zalmedex.viatv.ott.data.response.ApiToken
import com.zalmedex.viatv.ott.data.response.LoginUserDataResponse
import com.zalmedex.viatv.ott.data.response.PackageDetails
import com.zalmedex.viatv.ott.data.response.Profile
import com.zalmedex.viatv.ott.data.response.User
import com.zalmedex.viatv.ott.db.ViaTVOTTDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Issue 2: the Room database and the JSON models as the login path stores and reads them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {

    @Test
    fun loginDataIsWrittenAndReadBackThroughTheDaos() = runBlocking(Dispatchers.IO) {
        // The database is a named file rather than an in-memory one, so rows can already be
        // present when the test opens it.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(),
            ViaTVOTTDatabase::class.java, "data-layer-test.db").build()
        val apiTokenDao = db.apiTokenDao
        val userDao = db.userDao
        val profileDao = db.profileDao
        // Clearing all three tables first means the counts and indexes below do not depend on rows
        // already in the file.
        apiTokenDao.deleteAll()
        userDao.clearAll()
        profileDao.deleteAll()

        apiTokenDao.insert(ApiToken("token-1"))
        val profiles = listOf(Profile(1, "Ram", "images/p1.png", false), Profile(2, "Sita", null, true))
        // The user row carries the nested PackageDetails with its profile list. The equality check
        // below shows that the list survives the round trip.
        userDao.insert(User(7, 1001, "9800000001", "Ram Thapa", PackageDetails(profiles, 3), "token-1"))
        profiles.forEach { profileDao.insert(it) }

        assertEquals("token-1", apiTokenDao.getAll()[0].apiToken)
        val user = userDao.getUser()[0]
        assertEquals(3, user.packageDetails!!.profileCount)
        assertEquals(profiles, user.packageDetails!!.profile)
        // Only profile 2 has active set to true, so it is the one row that getActiveProfile
        // returns.
        assertEquals(listOf(profiles[1]), profileDao.getActiveProfile())
        assertEquals(2, profileDao.getAll().size)

        apiTokenDao.deleteAll()
        assertTrue(apiTokenDao.getAll().isEmpty())
        db.close()
    }

    @Test
    fun verifyOtpBodyIsReadIntoLoginUserDataResponse() {
        // The keys use snake_case. The assertions check that api_token, customer_id,
        // package_details, profile_count and profile_name land in the matching camelCase fields.
        val json = """{"status":"1","statusCode":200,"message":"Logged in","api_token":"abc",
            "response":{"user_id":7,"customer_id":1001,"user":"9800000001","name":"Ram Thapa",
            "package_details":{"profile":[{"id":1,"profile_name":"Ram","picture":"images/p1.png","active":false}],
            "profile_count":3},"token":""}}"""
        val body = Gson().fromJson(json, LoginUserDataResponse::class.java)
        assertEquals("1", body.status)
        assertEquals("Logged in", body.message)
        assertEquals("abc", body.apiToken)
        assertEquals(1001, body.user.customerId)
        assertEquals(3, body.user.packageDetails!!.profileCount)
        assertEquals("Ram", body.user.packageDetails!!.profile!![0].profileName)
    }
}
