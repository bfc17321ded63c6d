/*
 * Robolectric tests that take view models and DAOs from the Koin graph the application starts,
 * then drive them against ApiServer and the Room database. The shared server is reset before each
 * test, and Koin is stopped after each one. await() polls a LiveData by idling the main looper, so
 * results posted by coroutines are delivered.
 */
package com.zalmedex.viatv.ott

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.db.dao.ApiTokenDao
import app.data.db.dao.ProfileDao
import app.ui.base.AppUtils
import app.viewmodel.*
import com.zalmedex.viatv.ott.data.request.LoginDataRequest
import com.zalmedex.viatv.ott.data.request.LoginUserDataRequest
import com.zalmedex.viatv.ott.data.request.VersionCheckDataRequest
import com.zalmedex.viatv.ott.data.response.ApiToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.reflect.KClass
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.ApiServer

/** Issue 4: MainApplication's Koin graph, view models, repositories and Room against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AppProcessTest {
    private val server = ApiServer.shared()
    /**
     * This is a getter, so each access reads GlobalContext again and gets the graph started for
     * the current test.
     */
    private val koin get() = GlobalContext.get()

    @Before fun resetServer() = server.reset()
    /**
     * Stopping Koin lets the next test's application start a fresh graph without clashing with
     * this one.
     */
    @After fun stop() = stopKoin()

    /**
     * Polls every 5 ms for up to 15 s, idling the main looper so posted values get delivered. It
     * returns the first non-null value, or throws AssertionError if none arrives in time.
     */
    private fun <T> LiveData<T>.await(): T {
        val end = System.currentTimeMillis() + 15000
        while (value == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(5)
        }
        return value ?: throw AssertionError("no value")
    }

    /**
     * Launches the block in the view model's scope with the same arguments the splash observer
     * passes to AppUtils.launch.
     */
    @Suppress("UNCHECKED_CAST") // the coroutine blocks are suspend lambdas, launched the way the Java screens do
    private fun ViewModel.run(block: Any) = AppUtils.launch(viewModelScope, null, 0, block as Function2<CoroutineScope, Continuation<Unit>, Any?>, 3, null)

    @Test
    fun koinGivesEveryViewModel() {
        // Each of the eleven classes must resolve to an instance of itself.
        listOf(CommonDatabaseViewModel::class, LoginViewModel::class, RegisterViewModel::class, VersionCheckViewModel::class,
            LogoutViewModel::class, ProfileViewModel::class, LiveTVViewModel::class, MovieViewModel::class,
            SeriesCategoryViewModel::class, ContinueWatchingViewModel::class, StreamViewModel::class)
            .forEach { @Suppress("UNCHECKED_CAST") assertTrue(it.isInstance(koin.get<Any>(it as KClass<Any>, null, null))) }
    }

    @Test
    fun versionCheckReportsAForcedUpdateForAnOldVersion() {
        val vm = koin.get<VersionCheckViewModel>()
        vm.checkVersion(VersionCheckDataRequest("0.9.0", "Android"))
        // Version "0.9.0" gets all three flags true from the server. On the splash screen, that
        // combination takes the forced-update dialog path.
        val check = vm.versionCheckResponse.await().versionCheck
        assertTrue(check.updateRequired && check.forceUpdate && check.serverStatus)
    }

    @Test
    fun ispLoginThenOtpStoresTheLoginAndRevokedTokenGets401() {
        val login = koin.get<LoginViewModel>()
        login.getLogin(LoginDataRequest("1001", "isp"))
        assertEquals("1", login.login.await()!!.status)
        // Takes the four characters after the prefix. For example, "Your OTP code is 4821 ..."
        // gives "4821".
        val otp = server.lastSms("1001").substringAfter("Your OTP code is ").take(4)
        login.run(GetLoginOTPCoroutine(login, LoginUserDataRequest("1001", otp), null))
        val body = login.loginUser.await()!!
        val common = koin.get<CommonDatabaseViewModel>()
        common.run(IsLoggedCoroutine(common, null))
        assertTrue(common.isLogged.await())
        // The DAO calls run on the IO dispatcher because Room refuses queries on the main thread
        // by default.
        runBlocking(Dispatchers.IO) {
            assertEquals(body.apiToken, koin.get<ApiTokenDao>().getAll()[0].apiToken)
            assertEquals(listOf(false, false), koin.get<ProfileDao>().getAll().map { it.active })
            // The token is replaced with one the server refuses, so the next authenticated call
            // comes back with status 401.
            koin.get<ApiTokenDao>().deleteAll()
            koin.get<ApiTokenDao>().insert(ApiToken("revoked-token"))
        }
        val live = koin.get<LiveTVViewModel>()
        live.getLiveTV()
        assertEquals(401, live.error.await().statusCode)
    }

    @Test
    fun offlineRequestFailsWithoutReachingTheServer() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Setting null capabilities on the active network makes the app see no connectivity. The
        // lastSms check then shows the request never reached the server.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, null)
        val login = koin.get<LoginViewModel>()
        login.getLogin(LoginDataRequest("1001", "isp"))
        assertEquals("Error: No Network Connectivity.", login.error.await()!!.message)
        assertNull(server.lastSms("1001"))
    }

    @Test
    fun statusZeroBodyComesBackWithItsMessage() {
        val login = koin.get<LoginViewModel>()
        // Customer 999999 gets a body with status "0", and the test expects it in error with its
        // message kept.
        login.getLogin(LoginDataRequest("999999", "isp"))
        val error = login.error.await()!!
        assertEquals("0", error.status)
        assertTrue(error.message, error.message.isNotEmpty())
    }
}
