/*
 * Robolectric tests that drive the profile picker, Manage Profiles, the Account tab and logout
 * from the app's real start, using the Journey helpers against the shared stub ApiServer. Each
 * test changes the server's JSON state where it needs to. It then checks views, snackbars,
 * dialogs, toasts and log tags, and reads the Room tables through DAOs resolved from Koin on a
 * worker thread. The private helpers shape most steps: tiles reads the profile grid's child views,
 * tap clicks inside one tile and then idles, and account and manage walk to the Account tab and
 * the Manage Profiles screen.
 */
package com.zalmedex.viatv.ott.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.db.dao.ApiTokenDao
import app.data.db.dao.ProfileDao
import app.data.db.dao.ProfileTokenDao
import app.ui.account.AccountFragment
import com.zalmedex.viatv.ott.Journey
import com.zalmedex.viatv.ott.R
import com.zalmedex.viatv.ott.ui.dashboard.DashboardActivity
import com.zalmedex.viatv.ott.ui.login.LoginActivity
import com.zalmedex.viatv.ott.ui.profile.ProfileActivity
import java.util.concurrent.Executors
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import stubs.server.ApiServer

/** Jobs 10-16 (profiles), 32-34 (account) and 35 (statusCode routing), from the app's real start. */
@RunWith(RobolectricTestRunner::class)
class ProfileAccountJobsTest {
    /**
     * Each test starts the app again, and Koin's global context has to be stopped before another
     * start can begin it afresh.
     */
    @After fun stop() = org.koin.core.context.stopKoin()

    /**
     * A getter, so every use asks ApiServer.shared() again instead of keeping one reference from
     * construction.
     */
    private val server get() = ApiServer.shared()
    /**
     * The checks AND an intent's flags with this mask and compare the result to the mask, so all
     * three flags must be set while other flags are ignored.
     */
    private val loginFlags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK

    /** Reads the app's Room database off the main thread, as the app must. */
    private inline fun <reified T : Any, R> db(crossinline read: (T) -> R): R =
        Executors.newSingleThreadExecutor().submit<R> { read(GlobalContext.get().get<T>()) }.get()

    /**
     * Returns only the attached child views in layout order; an index matches a list position only
     * while every tile is laid out, as with the three tiles these tests use.
     */
    private fun tiles(a: Activity) = a.findViewById<RecyclerView>(R.id.recycler_view_profile).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) } }

    /**
     * The idle after the click, 300 ms by default, lets posted UI work and server replies finish
     * before the caller looks at the screen.
     */
    private fun tap(a: Activity, tile: Int, id: Int, ms: Long = 300) {
        tiles(a)[tile].findViewById<View>(id).performClick()
        Journey.idle(ms)
    }

    /**
     * The view is not null-checked, so a missing id throws instead of returning text.
     */
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Profile tiles carry the name view and the add tile carries the other one, so the elvis
     * fallback makes the add tile give its own label, such as "Add Profile".
     */
    private fun names(a: Activity) = tiles(a).map {
        (it.findViewById<TextView>(R.id.item_text_view_profile_name) ?: it.findViewById(R.id.item_text_view_profile_add_name)).text.toString() }

    /**
     * Polls every 50 ms for up to 8 seconds; if no snackbar appears, text() hits the missing view
     * and the test fails with an exception.
     */
    private fun snackbar(a: Activity): String {
        val end = System.currentTimeMillis() + 8000
        while (a.findViewById<View>(com.google.android.material.R.id.snackbar_text) == null && System.currentTimeMillis() < end) Journey.idle(50)
        return text(a, com.google.android.material.R.id.snackbar_text)
    }

    /**
     * Logs in through the ISP flow as customer 1001 and idles 500 ms so the profile list can load.
     */
    private fun picker() = Journey.loginIsp("1001").also { Journey.idle(500) }

    /**
     * single() fails unless exactly one AccountFragment is attached after the tab click and the
     * idle.
     */
    private fun account(): Pair<Activity, AccountFragment> {
        val dashboard = Journey.dashboard()
        Journey.click(dashboard, R.id.nav_account)
        Journey.idle(500)
        return dashboard to (dashboard as DashboardActivity).supportFragmentManager.fragments.filterIsInstance<AccountFragment>().single()
    }

    /**
     * The !! fails the test if the Manage Profiles click started no intent; that intent is then
     * started as the returned activity.
     */
    private fun manage(dashboard: Activity): Activity {
        Journey.click(dashboard, R.id.layout_account_detail_manage_profile)
        return Journey.start(Journey.next(dashboard)!!).also { Journey.idle(500) }
    }

    @Test // jobs 10, 11
    fun pickerListsProfilesAndPickingOneOpensTheDashboard() {
        val picker = picker()
        assertEquals("Who's watching?", text(picker, R.id.text_view_profile_title))
        assertEquals(listOf("Asha", "Kids", "Add Profile"), names(picker))
        // two columns: the bottom spacing goes to the partial last row only
        val grid = picker.findViewById<RecyclerView>(R.id.recycler_view_profile).layoutManager!!
        // Three tiles in two columns: positions 0 and 1 fill the first row and position 2 sits
        // alone in the second row, so only it gets 15.
        assertEquals(listOf(0, 0, 15), tiles(picker).map { grid.getBottomDecorationHeight(it) })
        // Tile 1 is "Kids", so the stored active profile and token checked below belong to it.
        val dashboard = Journey.pickProfile(picker, 1)
        assertEquals(DashboardActivity::class.java, dashboard.javaClass)
        assertEquals(listOf("Kids"), db<ProfileDao, List<String>> { d -> d.getActiveProfile().map { it.profileName } })
        // single() also checks that picking left exactly one profile token row.
        assertTrue(db<ProfileTokenDao, String> { it.getAll().single().profileToken }.isNotEmpty())
    }

    @Test // jobs 12, 14
    fun editModeShowsEditButtonsAndEditingRenamesTheProfile() {
        val picker = picker()
        // The edit icon switches the grid into edit mode, which shows each tile's edit button.
        Journey.click(picker, R.id.image_view_profile_edit)
        Journey.idle(100)
        assertEquals(View.VISIBLE, tiles(picker)[1].findViewById<View>(R.id.item_button_profile_edit_container).visibility)
        tap(picker, 1, R.id.item_button_profile_edit_container)
        val name = picker.findViewById<EditText>(R.id.edit_text_profile_edit_profile_name)
        assertEquals("Kids", name.text.toString())
        name.setText("x".repeat(31)) // refused by the server first: the retry is observed once
        Journey.click(picker, R.id.button_profile_edit)
        // Waits for the refusal snackbar before retrying, so the second save is a separate
        // request; its text is not checked here.
        snackbar(picker)
        name.setText("Children")
        Journey.click(picker, R.id.button_profile_edit)
        Journey.idle(1000)
        assertEquals(listOf("Asha", "Children", "Add Profile"), names(picker))
        // An empty log under this tag is how the test checks that the retried save was observed
        // once.
        assertEquals(listOf<Any>(), ShadowLog.getLogsForTag("SingleLiveEvent"))
        // Saving ends edit mode, so the edit button is hidden again.
        assertEquals(View.GONE, tiles(picker)[1].findViewById<View>(R.id.item_button_profile_edit_container).visibility)
    }

    @Test // jobs 13, 15, 16: from Account's Manage Profiles
    fun addProfileWithAPickedImageFillsThePackageAndBackLeaves() {
        val manage = manage(account().first)
        // Tile 2 is the add tile on this screen as well.
        tap(manage, 2, R.id.item_button_profile_add_container)
        Journey.click(manage, R.id.image_view_profile_add_profile_image_layout)
        Journey.idle(1000)
        // Child 3 is the fourth image; the server's stored picture below, avatar4, shows that this
        // choice was sent.
        manage.findViewById<RecyclerView>(R.id.recycler_view_profile_image).getChildAt(3)
            .findViewById<View>(R.id.item_image_view_profile_images).performClick()
        Journey.idle(300)
        manage.findViewById<EditText>(R.id.edit_text_profile_add_profile_name).setText("Guest")
        Journey.click(manage, R.id.button_profile_add)
        Journey.idle(1000)
        assertEquals(listOf("Asha", "Kids", "Guest"), names(manage))
        // The first customer's third profile is the one just added, after the two seeded profiles.
        val guest = server.state().getAsJsonArray("customers")[0].asJsonObject.getAsJsonArray("profiles")[2].asJsonObject
        assertEquals("images/profiles/avatar4.png", guest.get("picture").asString)
        Journey.click(manage, R.id.image_view_profile_back)
        assertTrue(manage.isFinishing)
    }

    @Test // jobs 32, 33, 11 (from Account: back with a sticky ProfileSwitchEvent)
    fun accountShowsTheUserAndManageProfilesSwitchesBack() {
        val (dashboard, fragment) = account()
        assertEquals("Asha Rai", text(dashboard, R.id.text_view_account_name))
        assertEquals("9800000001", text(dashboard, R.id.text_view_account_user))
        val manage = manage(dashboard)
        assertEquals("Manage Profiles", text(manage, R.id.text_view_profile_title))
        // Tile 0 carries the active marker, because that profile is active when the journey
        // reaches the dashboard.
        assertEquals(View.VISIBLE, tiles(manage)[0].findViewById<View>(R.id.item_button_profile_active_container).visibility)
        // Tapping another profile's image on this screen switches to it and finishes the screen;
        // the 1000 ms idle lets the switch request return.
        tap(manage, 1, R.id.item_profile_image_container, 1000)
        assertTrue(manage.isFinishing)
        // The fragment taken before the switch shows the new profile, so the switch reached the
        // Account tab while it still existed.
        assertEquals("Kids", fragment.activeProfile.profileName)
        // a new Account tab gets the sticky switch before its view exists; the old tab's observers are gone
        Journey.click(dashboard, R.id.nav_live_tv)
        Journey.click(dashboard, R.id.nav_account)
        Journey.idle(500)
        // The old fragment's view model no longer has observers, so the replaced tab no longer
        // receives updates.
        assertFalse(fragment.accountViewModel.user.hasObservers())
        assertEquals(listOf<Any>(), ShadowLog.getLogsForTag("EventBus").filter { it.type == android.util.Log.ERROR })
    }

    @Test // job 34
    fun logoutClearsTheDataAndOpensTheLogin() {
        val dashboard = account().first
        Journey.click(dashboard, R.id.layout_account_detail_logout)
        val login = Journey.next(dashboard)!!
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // Logout must clear the task to reach the login screen, not just push it on top.
        assertEquals(loginFlags, login.flags and loginFlags)
        Journey.idle(500)
        // && short-circuits, so the profile table is read only when the token table is already
        // empty.
        assertTrue(db<ApiTokenDao, Boolean> { it.getAll().isEmpty() } && db<ProfileDao, Boolean> { it.getAll().isEmpty() })
    }

    @Test // job 35: 503 and 401 on the profile picker's request
    fun profileSetAnswers503WithAnAlertAnd401WithTheLogin() {
        val picker = picker()
        // With server_status false the stub answers the profile request with 503.
        server.state().getAsJsonObject("versions").addProperty("server_status", false)
        tap(picker, 0, R.id.item_profile_image_container, 1000)
        assertEquals("The service is under maintenance. Please try again later.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        server.reset() // forgets every token: the next request answers 401
        // No idle after the tap, so Journey.next is asked at once for the intent started by the
        // 401 handling.
        tap(picker, 0, R.id.item_profile_image_container, 0)
        val login = Journey.next(picker)!!
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals(loginFlags, login.flags and loginFlags)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You haven't used"))
        Journey.idle(500)
        // The 401 path also removes the stored API token.
        assertTrue(db<ApiTokenDao, Boolean> { it.getAll().isEmpty() })
    }

    @Test // job 35: 405 when another device switched the profile: the next usage report resets the profiles
    fun profileDataAnswers405WithThePicker() {
        val dashboard = Journey.dashboard()
        // The stored API token lets the request below act as the same customer, the way a second
        // device would.
        val token = db<ApiTokenDao, String> { it.getAll().single().apiToken }
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "api/customer/profile/set").header("Authorization", "Bearer $token")
            .post(FormBody.Builder().add("next_profile_id", "2").add("prev_profile_id", "1").build()).build()).execute().close()
        // Opening the first channel of the first row starts the usage report, which gets the 405.
        dashboard.findViewById<RecyclerView>(R.id.recycler_view_live_tv).getChildAt(0)
            .findViewById<RecyclerView>(R.id.item_recycler_view_live_tv).getChildAt(0).performClick()
        // Pulls started intents until one targets the picker; first() throws if they run out
        // before that.
        val picker = generateSequence { Journey.next(dashboard) }.first { it.component!!.className == ProfileActivity::class.java.name }
        assertEquals(loginFlags, picker.flags and loginFlags)
        assertEquals("This profile is no longer active. Please choose a profile.", ShadowToast.getTextOfLatestToast())
        Journey.idle(500)
        // The 405 handling leaves no profile marked active.
        assertTrue(db<ProfileDao, Boolean> { d -> d.getAll().none { it.active } })
    }

    @Test // validation: a blank name is refused on the device, a too long one by the server (status "0" -> snackbar)
    fun addProfileNameIsValidated() {
        val picker = picker()
        tap(picker, 2, R.id.item_button_profile_add_container)
        val name = picker.findViewById<EditText>(R.id.edit_text_profile_add_profile_name)
        Journey.click(picker, R.id.button_profile_add)
        // A blank name is refused before any request, with the error set on the field.
        assertEquals("This field is required.", name.error.toString())
        name.setText("x".repeat(31))
        Journey.click(picker, R.id.button_profile_add)
        // 31 characters is one more than the 30 the server allows, so the refusal comes back as a
        // snackbar.
        assertEquals("The profile name may not be longer than 30 characters.", snackbar(picker))
        name.setText("Guest") // the retry is observed once
        Journey.click(picker, R.id.button_profile_add)
        Journey.idle(1000)
        assertEquals(listOf("Asha", "Kids", "Guest"), names(picker))
        assertEquals(listOf<Any>(), ShadowLog.getLogsForTag("SingleLiveEvent"))
    }
}
