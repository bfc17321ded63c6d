package com.zalmedex.viatv.ott

import android.view.View
import com.zalmedex.viatv.ott.ui.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Issue 5: the start from the manifest's launcher, following the app's own intents (job 2: the splash subscribes the FCM topic, which stays pending here, and the start goes on). */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After fun stop() = stopKoin()

    @Test
    fun freshInstallStartEndsOnTheLoginChoice() {
        val login = AppStart.follow().last()
        assertEquals(LoginActivity::class.java, login.javaClass)
        listOf(R.id.button_login_isp, R.id.button_login_user, R.id.button_register_user)
            .forEach { assertEquals(View.VISIBLE, login.findViewById<View>(it).visibility) }
    }
}
