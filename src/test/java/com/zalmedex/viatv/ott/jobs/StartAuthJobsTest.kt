/*
 * Robolectric tests that follow the app's start, its login choice, ISP OTP login, user login,
 * registration with verification, and the dashboard tabs against the shared stub ApiServer.
 * AppStart.follow runs the launcher flow and its last activity is the login choice screen.
 * relaunch fires the launcher intent again to act as a second opening after the test has changed
 * the server's state. The dialog and snackbar helpers poll for up to 8 seconds because replies
 * arrive asynchronously. open clicks a button and starts whatever intent that click produced, so
 * screens are chained without a real activity stack.
 */
package com.zalmedex.viatv.ott.jobs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.livetv.player.LiveTVFragment
import app.movie.ui.MovieFragment
import app.series.player.SeriesFragment
import app.ui.account.AccountFragment
import app.ui.home.HomeFragment
import com.zalmedex.viatv.ott.AppStart
import com.zalmedex.viatv.ott.Journey
import com.zalmedex.viatv.ott.R
import com.zalmedex.viatv.ott.ui.dashboard.DashboardActivity
import com.zalmedex.viatv.ott.ui.login.LoginActivity
import com.zalmedex.viatv.ott.ui.login.LoginISPActivity
import com.zalmedex.viatv.ott.ui.login.LoginUserActivity
import com.zalmedex.viatv.ott.ui.otp.LoginISPOTPActivity
import com.zalmedex.viatv.ott.ui.profile.ProfileActivity
import com.zalmedex.viatv.ott.ui.register.RegisterUserActivity
import com.zalmedex.viatv.ott.ui.verification.VerificationUserActivity
import com.zalmedex.viatv.ott.ui.verify.VerifyOTPActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import stubs.server.ApiServer

/** Jobs 1-9, 17, 18: start, login, register, dashboard tabs (jobs.md §1 A and C). */
@RunWith(RobolectricTestRunner::class)
class StartAuthJobsTest {
    /**
     * Taken once when the test instance is built, so the start, stop and reset calls below act on
     * that same object.
     */
    private val server = ApiServer.shared()

    /**
     * Every test starts the app again, so Koin's global context is stopped after each one.
     */
    @After fun stop() = org.koin.core.context.stopKoin()

    /** The launcher once more, as a user opening the app again. */
    private fun relaunch(): Activity {
        // Uses the launcher intent for the app's own package; the !! fails the test if no launcher
        // activity is declared.
        val app = RuntimeEnvironment.getApplication()
        return Journey.start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /**
     * Polls every 20 ms until the latest dialog is showing or 8 seconds pass; if there is no
     * dialog, the cast of null throws instead of returning.
     */
    private fun dialog(): AlertDialog {
        val end = System.currentTimeMillis() + 8000
        while (ShadowDialog.getLatestDialog()?.isShowing != true && System.currentTimeMillis() < end) Journey.idle(20)
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * Reads the standard message view; the !! fails the test if the dialog has no message.
     */
    private fun AlertDialog.text() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    /**
     * Unlike dialog(), returns null on timeout, so the caller's assertEquals reports the mismatch.
     */
    private fun snackbar(activity: Activity): String? {
        val end = System.currentTimeMillis() + 8000
        while (System.currentTimeMillis() < end) {
            activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.let { return it.text.toString() }
            Journey.idle(20)
        }
        return null
    }

    /**
     * Sets each (id, text) pair in the order given and touches no other field.
     */
    private fun type(activity: Activity, vararg fields: Pair<Int, String>) =
        fields.forEach { (id, text) -> activity.findViewById<EditText>(id).setText(text) }

    /**
     * The !! fails the test if the click started no intent.
     */
    private fun open(from: Activity, button: Int): Activity = Journey.click(from, button).let { Journey.start(Journey.next(from)!!) }

    // ---- jobs

    @Test
    fun job1_maintenanceDialogOnlyExits() {
        // The start is followed once before the server is changed, so the relaunch below is a
        // second opening of the app.
        AppStart.follow()
        server.state().getAsJsonObject("versions").addProperty("server_status", false)
        val splash = relaunch()
        val d = dialog()
        assertEquals("We are currently working on regular server maintenance. Please try again later or contact our customer service. Thank you.", d.text())
        // ifEmpty turns an empty label into null, so the assertion passes only when the
        // maintenance dialog has no negative button text.
        assertNull(d.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString().ifEmpty { null })
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Journey.idle(100)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun job1_updateDialogs_forcedOpensTheStore_optionalLaterGoesOn() {
        AppStart.follow()
        val versions = server.state().getAsJsonObject("versions")
        // With the minimum at 2.0.0 the relaunch shows the forced dialog, whose positive button
        // opens the store intent and finishes the splash.
        versions.addProperty("minimum", "2.0.0"); versions.addProperty("latest", "2.0.0")
        val forced = relaunch()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("market://details?id=com.zalmedex.viatv.ott", Journey.next(forced)!!.dataString)
        assertTrue(forced.isFinishing)
        // Lowering only the minimum, while latest stays at 2.0.0, turns the same check into the
        // optional dialog, whose negative button goes on to login.
        versions.addProperty("minimum", "1.0.0")
        val optional = relaunch()
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertEquals(LoginActivity::class.java.name, Journey.next(optional)!!.component!!.className)
    }

    @Test
    fun job1_failedCheckOffersRetry() {
        AppStart.follow()
        // With the server stopped, the start-up check cannot connect and the splash offers a
        // retry.
        server.stop()
        val splash = relaunch()
        assertEquals("Error: Couldn't connect to the server.", snackbar(splash))
        // The server is back before the retry action is clicked, so the retry can reach login.
        server.start()
        splash.findViewById<TextView>(com.google.android.material.R.id.snackbar_action).performClick()
        assertEquals(LoginActivity::class.java.name, Journey.next(splash)!!.component!!.className)
    }

    @Test
    fun job3_loggedInStartGoesToDashboardOrPicker() {
        // The ISP journey stops at the picker, so a relaunch now leads to ProfileActivity; after a
        // profile is picked, the next relaunch leads to the dashboard.
        val picker = Journey.loginIsp()
        assertEquals(ProfileActivity::class.java.name, Journey.next(relaunch())!!.component!!.className)
        Journey.pickProfile(picker)
        assertEquals(DashboardActivity::class.java.name, Journey.next(relaunch())!!.component!!.className)
    }

    @Test
    fun job4_loginChoiceOpensEachWay() {
        val login = AppStart.follow().last()
        // Every button is opened from the same login screen, since open only starts the next
        // activity.
        listOf(R.id.button_login_isp to LoginISPActivity::class, R.id.button_login_user to LoginUserActivity::class,
            R.id.button_register_user to RegisterUserActivity::class)
            .forEach { (id, screen) -> assertTrue(screen.isInstance(open(login, id))) }
        // Turns System.exit into a SecurityException that carries the status, so the test can
        // check the exit without ending the JVM. The empty checkPermission lets every other check
        // pass, including the reset in the finally block.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        // fail() is reached only if back returns without trying to exit; the caught message shows
        // the exit status was 1.
        try { login.onBackPressed(); fail() } catch (e: SecurityException) { assertEquals("exit 1", e.message) }
        finally { System.setSecurityManager(null) }
    }

    @Test
    fun job5_ispLoginSendsTheOtpAndOpensItsScreen() {
        val login = AppStart.follow().last()
        val isp = open(login, R.id.button_login_isp)
        // Customer 1002 gets its own SMS, so the assertions below cannot pick up an earlier test's
        // code.
        type(isp, R.id.edit_text_login_isp_customer_id to "1002")
        val otp = open(isp, R.id.button_login_isp)
        assertEquals("1002", (otp as LoginISPOTPActivity).customerId)
        assertTrue(server.lastSms("1002").startsWith("Your OTP code is "))
    }

    @Test
    fun job6_otpFromTheConsentedSmsVerifies_resendSendsANewOne() {
        val login = AppStart.follow().last()
        val isp = open(login, R.id.button_login_isp)
        type(isp, R.id.edit_text_login_isp_customer_id to "1001")
        val otp = open(isp, R.id.button_login_isp)
        // The first SMS is kept so the test can show that resend produced a different one.
        val first = server.lastSms("1001")
        Journey.click(otp, R.id.text_view_login_isp_otp_resend)
        assertEquals("An OTP has been sent to your registered mobile number.", snackbar(otp))
        assertTrue(first != server.lastSms("1001"))
        (otp as LoginISPOTPActivity).onActivityResult(100, Activity.RESULT_OK, Intent().putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", server.lastSms("1001")))
        // The SMS result handed in above, with request code 100, is the code that Verify sends,
        // and it leads on to the profile picker.
        Journey.click(otp, R.id.button_login_isp_otp)
        assertTrue(ShadowLog.getLogs().any { it.msg.endsWith("LISTENING_FAILURE") })
        assertEquals(ProfileActivity::class.java.name, Journey.next(otp)!!.component!!.className)
    }

    @Test
    fun job7_userLoginShowsTheServerAnswer() {
        val login = AppStart.follow().last()
        val user = open(login, R.id.button_login_user)
        // This phone and password match an account the stub server already knows.
        type(user, R.id.edit_text_login_user_username_phone to "9800000001", R.id.edit_text_login_user_password to "secret123")
        Journey.click(user, R.id.button_login_user)
        assertEquals("Login successful.", snackbar(user))
        // no token is stored on this path; the profile observer watches another value, so no screen follows
        assertNull(Journey.next(user, 300))
    }

    @Test
    fun job7_wrongPasswordIsRefusedThenARetryIsObservedOnce() {
        val user = open(AppStart.follow().last(), R.id.button_login_user)
        type(user, R.id.edit_text_login_user_username_phone to "9800000001", R.id.edit_text_login_user_password to "wrong123")
        Journey.click(user, R.id.button_login_user)
        assertEquals("The password is incorrect.", snackbar(user))
        type(user, R.id.edit_text_login_user_password to "secret123")
        Journey.click(user, R.id.button_login_user)
        Journey.idle(1000)
        // The snackbar is read right after the idle, without polling, so it must already show the
        // second answer.
        assertEquals("Login successful.", user.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(listOf<Any>(), ShadowLog.getLogsForTag("SingleLiveEvent"))
    }

    @Test
    fun job8_9_registerSplitsTheName_thenVerificationScreens() {
        val login = AppStart.follow().last()
        val register = open(login, R.id.button_register_user)
        // Of the four name words sent, the server's stored name keeps the first, second and last,
        // as the assertion below shows.
        type(register, R.id.edit_text_register_user_full_name to "Ram Bahadur Thapa Magar", R.id.edit_text_register_user_email_id to "ram@example.com",
            R.id.edit_text_register_user_phone_number to "9800000009", R.id.edit_text_register_user_city to "Kathmandu",
            R.id.edit_text_register_user_password to "secret123", R.id.edit_text_register_user_confirm_password to "secret123")
        Journey.click(register, R.id.button_register_user_submit)
        val next = Journey.next(register)!!
        assertEquals(VerificationUserActivity::class.java.name, next.component!!.className)
        // Compared for exact equality, so the intent must carry these three flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, next.flags)
        assertEquals("Ram Bahadur Magar", server.state().getAsJsonArray("customers").last().asJsonObject["name"].asString)
        // job 9: both buttons open the code screen, whose Verify does nothing and whose back returns
        val verification = Journey.start(next)
        // The first button opens the code screen; the second one is used below to work with it.
        assertTrue(open(verification, R.id.button_verification_user_otp) is VerifyOTPActivity)
        val verify = open(verification, R.id.button_verification_user_start_otp)
        Journey.click(verify, R.id.button_verify_otp)
        // Verify starts nothing within 300 ms.
        assertNull(Journey.next(verify, 300))
        Journey.click(verify, R.id.image_view_verify_otp_back)
        assertTrue(verify.isFinishing)
    }

    @Test
    fun job8_aRefusedRegistrationRetriedIsObservedOnce() {
        val register = open(AppStart.follow().last(), R.id.button_register_user)
        // This phone number already belongs to an existing account, so the first submit is
        // refused.
        type(register, R.id.edit_text_register_user_full_name to "Ram Thapa", R.id.edit_text_register_user_email_id to "ram@example.com",
            R.id.edit_text_register_user_phone_number to "9800000001", R.id.edit_text_register_user_city to "Kathmandu",
            R.id.edit_text_register_user_password to "secret123", R.id.edit_text_register_user_confirm_password to "secret123")
        Journey.click(register, R.id.button_register_user_submit)
        assertEquals("An account with this mobile number or email already exists.", snackbar(register))
        type(register, R.id.edit_text_register_user_phone_number to "9800000009")
        Journey.click(register, R.id.button_register_user_submit)
        assertEquals(VerificationUserActivity::class.java.name, Journey.next(register)!!.component!!.className)
        // The retry opens only one verification screen, with nothing more started within 300 ms.
        assertNull(Journey.next(register, 300))
        assertEquals(listOf<Any>(), ShadowLog.getLogsForTag("SingleLiveEvent"))
    }

    @Test
    fun job17_18_tabsAndAvatar() {
        val dashboard = Journey.dashboard() as AppCompatActivity
        // A lambda, so every call reads whichever fragment is in the container at that moment.
        val tab = { dashboard.supportFragmentManager.findFragmentById(R.id.dashboard_fragment) }
        assertTrue(tab() is LiveTVFragment)
        // A BitmapDrawable shows that an image was loaded into the toolbar avatar.
        assertTrue(dashboard.findViewById<ImageView>(R.id.app_bar_dashboard_toolbar_profile).drawable is BitmapDrawable)
        listOf(R.id.nav_series to SeriesFragment::class, R.id.nav_movie to MovieFragment::class,
            R.id.nav_account to AccountFragment::class, R.id.nav_home to HomeFragment::class).forEach { (id, screen) ->
            dashboard.findViewById<View>(id).performClick(); Journey.idle(200)
            assertTrue(screen.isInstance(tab()))
        }
        // The Home tab's first child is a TextView titled "Home".
        assertEquals("Home", ((tab()!!.requireView() as ViewGroup).getChildAt(0) as TextView).text.toString())
    }

    // ---- rules the jobs rest on

    @Test
    fun revokedSessionAtStart_401_logsOutToLogin() {
        // The ISP login stores a token, which the reset below makes unknown to the server.
        Journey.loginIsp()
        server.reset() // the server forgets every token
        val splash = relaunch()
        assertEquals(LoginActivity::class.java.name, Journey.next(splash)!!.component!!.className)
        // The session-expired dialog is shown after the login intent has been started.
        assertEquals("You haven't used Streamly in a while. Please log in to the app to access our content. Thank You", dialog().text())
    }

    @Test
    fun serviceDown_503_showsServiceUnavailable() {
        val isp = open(AppStart.follow().last(), R.id.button_login_isp)
        // server_status is set to false only after the login screen is open, so the 503 comes from
        // the ISP login request itself.
        server.state().getAsJsonObject("versions").addProperty("server_status", false)
        type(isp, R.id.edit_text_login_isp_customer_id to "1001")
        Journey.click(isp, R.id.button_login_isp)
        assertEquals("The service is under maintenance. Please try again later.", dialog().text())
    }

    @Test
    fun status0_showsTheServerMessageAndStays() {
        val login = AppStart.follow().last()
        val isp = open(login, R.id.button_login_isp)
        // No customer has this id, and the server's refusal comes back as a snackbar while the
        // screen stays open.
        type(isp, R.id.edit_text_login_isp_customer_id to "999999")
        Journey.click(isp, R.id.button_login_isp)
        assertEquals("No customer found with the customer id 999999.", snackbar(isp))
        type(isp, R.id.edit_text_login_isp_customer_id to "1001")
        val otp = open(isp, R.id.button_login_isp)
        // Adds one to the last four digits of the real code and wraps at 10000 with zero padding,
        // so it always differs: 0420 gives 0421 and 9999 gives 0000.
        val wrong = "%04d".format((server.lastSms("1001").takeLast(4).toInt() + 1) % 10000)
        type(otp, R.id.text_view_login_isp_otp_code to wrong)
        Journey.click(otp, R.id.button_login_isp_otp)
        assertEquals("The OTP is invalid.", snackbar(otp))
        assertNull(Journey.next(otp, 300))
    }

    @Test
    fun validation_badFieldsShowTheirMessageAndSendNothing() {
        val login = AppStart.follow().last()
        val isp = open(login, R.id.button_login_isp)
        Journey.click(isp, R.id.button_login_isp)
        assertEquals("This field is required.", isp.findViewById<EditText>(R.id.edit_text_login_isp_customer_id).error)
        val user = open(login, R.id.button_login_user)
        // Five characters, one short of the six the password rule needs.
        type(user, R.id.edit_text_login_user_password to "12345")
        Journey.click(user, R.id.button_login_user)
        assertEquals("This field is required.", user.findViewById<EditText>(R.id.edit_text_login_user_username_phone).error)
        assertEquals("Password must be at least 6 characters.", user.findViewById<EditText>(R.id.edit_text_login_user_password).error)
        val register = open(login, R.id.button_register_user)
        // An email without a domain and a confirmation that differs by one character each fail on
        // the device.
        type(register, R.id.edit_text_register_user_email_id to "ram@", R.id.edit_text_register_user_password to "secret123",
            R.id.edit_text_register_user_confirm_password to "secret12")
        Journey.click(register, R.id.button_register_user_submit)
        listOf(R.id.edit_text_register_user_full_name to "This field is required.", R.id.edit_text_register_user_email_id to "Please enter a valid email address.",
            R.id.edit_text_register_user_confirm_password to "Passwords do not match.")
            .forEach { (id, message) -> assertEquals(message, register.findViewById<EditText>(id).error) }
        // None of the three screens started another activity within 300 ms.
        listOf(isp, user, register).forEach { assertNull(Journey.next(it, 300)) }
        // No OTP was sent to customer 1001, because validation stopped the request.
        assertNull(server.lastSms("1001"))
    }
}
