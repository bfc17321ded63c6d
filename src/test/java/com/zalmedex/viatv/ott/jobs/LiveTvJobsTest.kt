/*
 * Drives the Live TV screens end to end under Robolectric against the ApiServer running in the
 * same process. A test reaches a dashboard through Journey's login helpers, clicks a category row
 * and a channel tile, and starts the player from the intent that click produced. Between steps the
 * helpers pump the main looper, and move the virtual clock when asked, until a condition holds, so
 * network answers, player state changes and timed watermark work can run. The server's JSON state
 * is edited in place to empty a category, signal maintenance, drop the session or remove a
 * channel, and its usage log is checked for click and player reports.
 */
package com.zalmedex.viatv.ott.jobs

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zalmedex.viatv.ott.Journey
import com.zalmedex.viatv.ott.R
import com.zalmedex.viatv.ott.data.response.LiveTV
import com.zalmedex.viatv.ott.data.response.LiveTVCategory
import com.zalmedex.viatv.ott.ui.dashboard.DashboardActivity
import com.zalmedex.viatv.ott.ui.dashboard.livetv.LiveTVPlayerActivity
import com.zalmedex.viatv.ott.ui.login.LoginActivity
import com.zalmedex.viatv.ott.ui.profile.ProfileActivity
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.server.ApiServer

/** Jobs 19-21 and 36: Live TV from the dashboard's first tab to the player. */
@RunWith(RobolectricTestRunner::class)
class LiveTvJobsTest {
    /**
     * Stops the global Koin context after each test, so that the application built for the next
     * test can start its own.
     */
    @After fun stop() = org.koin.core.context.stopKoin()

    /** The dashboard of customer 1001's first profile, held by a controller so that it can be paused and resumed. */
    private fun dashboard(): ActivityController<DashboardActivity> {
        // Journey.idle(300) gives the profile list time to be filled before its first item is
        // read.
        val picker = Journey.loginIsp().also { Journey.idle(300) }
        // Clicking the image container of the first profile tile chooses that profile; the picker
        // then starts the dashboard, whose intent Journey.next returns.
        picker.findViewById<RecyclerView>(R.id.recycler_view_profile).getChildAt(0).findViewById<View>(R.id.item_profile_image_container).performClick()
        // buildActivity keeps the ActivityController, which the tests need for pause() and
        // resume(); setup() runs the lifecycle up to resumed and visible() attaches the window so
        // the RecyclerViews lay out children.
        return Robolectric.buildActivity(DashboardActivity::class.java, Journey.next(picker)).setup().visible().also { Journey.idle(500) }
    }

    /**
     * Reads only the rows currently laid out, so a category the adapter leaves out, such as an
     * empty one, is missing from the list.
     */
    private fun rows(dash: Activity) = dash.findViewById<RecyclerView>(R.id.recycler_view_live_tv).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.item_live_tv_category_name).text.toString() }
    }

    /** Clicks the channel tile [index] of the category row [row]; returns the intent the click starts. */
    private fun openChannel(dash: Activity, row: Int, index: Int): Intent {
        // The outer list holds one row per category and each row nests its own horizontal list of
        // channel tiles; [row] and [index] count laid-out children, not adapter positions.
        val rv = dash.findViewById<RecyclerView>(R.id.recycler_view_live_tv).getChildAt(row)
        rv.findViewById<RecyclerView>(R.id.item_recycler_view_live_tv).getChildAt(index).performClick()
        // The !! fails the test at once if the click started nothing.
        return Journey.next(dash)!!
    }

    /**
     * Uses Journey.dashboard() rather than the controller of dashboard(); the cast fails if the
     * tile led to any other screen.
     */
    private fun player(row: Int, index: Int) = Journey.start(openChannel(Journey.dashboard(), row, index)) as LiveTVPlayerActivity

    /** Lets the app run (the clock moving too, if [clock]) until [done], for up to 20 s. */
    private fun until(clock: Boolean = false, done: () -> Boolean) {
        // The deadline is in real time, so it holds whether or not the virtual clock moves; with
        // each turn sleeping 10 ms there are at most about 2000 turns.
        val end = System.currentTimeMillis() + 20000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // Without the clock only tasks already due run; with it, 100 ms of virtual time pass
            // per turn, which the player needs to buffer and change state.
            if (clock) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) else ShadowLooper.idleMainLooper()
            // The short sleep leaves time to background threads, such as network calls and the
            // player's loader, whose results are posted back to the main looper.
            Thread.sleep(10)
        }
    }

    /**
     * player is nullable and read afresh each turn, so the wait also covers a player not yet
     * built.
     */
    private fun ready(p: LiveTVPlayerActivity) = until(clock = true) { p.player?.playbackState == Player.STATE_READY }

    /** A request to the stand-in from another device. */
    private fun post(path: String, body: String, token: String = ""): String {
        // A plain HttpURLConnection outside the app's own client, so the server sees a second,
        // separate client.
        val c = URL(ApiServer.shared().baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", "Bearer $token")
        c.outputStream.use { it.write(body.toByteArray()) }
        // Reading the body makes the request go out; a status of 400 or more makes inputStream
        // throw, failing the test.
        return c.inputStream.bufferedReader().readText()
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both read as hidden.
     */
    private fun visible(p: Activity, id: Int) = p.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun browseChannelsOnEveryResumeAndRetry() {
        val dash = dashboard()
        assertEquals(listOf("News", "Sports"), rows(dash.get()))   // the empty Music and Favourites rows are left out
        // With the server stopped, the reload on resume cannot connect.
        ApiServer.shared().stop()
        // Pausing and resuming makes the dashboard load the channel list again.
        dash.pause().resume()
        until { visible(dash.get(), R.id.include_error) }
        assertEquals("Error: Couldn't connect to the server.", dash.get().findViewById<TextView>(R.id.text_view_error_message).text.toString())
        // shared() is called again so that a server answers the retry below.
        ApiServer.shared()
        Journey.click(dash.get(), R.id.button_error_retry)
        // Waits for both the hidden panel and the two rows, so the retry must have reloaded the
        // list.
        until { !visible(dash.get(), R.id.include_error) && rows(dash.get()).size == 2 }
        // a first category without channels hides no other
        ApiServer.shared().state().getAsJsonArray("channel_categories")[0].asJsonObject.add("channels", JsonArray())
        dash.pause().resume()
        // The wait also ends on the error panel so a wrong outcome stops it early; the assertion
        // below then tells the two apart.
        until { rows(dash.get()) == listOf("Sports") || visible(dash.get(), R.id.include_error) }
        assertTrue(!visible(dash.get(), R.id.include_error))
    }

    @Test
    fun openChannelReportsTheClickAndStartsThePlayer() {
        // Row 1, tile 1 is the second channel of the second category, Sports Two.
        val intent = openChannel(Journey.dashboard(), 1, 1)
        assertEquals(LiveTVPlayerActivity::class.java.name, intent.component!!.className)
        // The player gets every category besides the current one, to fill its own category filter.
        assertEquals(listOf("News", "Sports"), intent.getParcelableArrayListExtra<LiveTVCategory>("categories")!!.map { it.categoryName })
        assertEquals("Sports", intent.getParcelableExtra<LiveTVCategory>("currentCategory")!!.categoryName)
        assertEquals("Sports Two", intent.getParcelableExtra<LiveTV>("currentLiveTV")!!.name)
        // The report reaches the server asynchronously; comparing with a one-entry list also
        // checks it was sent once.
        until { ApiServer.shared().usage() == listOf("1001 1 channel 105 click") }
    }

    @Test
    fun livePlayerPlaysZapsPausesAndShowsTheWatermark() {
        val p = player(0, 0)
        ready(p)
        // The player logs each state change; picking out the STATE_ names checks it went from
        // buffering to ready and nothing else.
        assertEquals(listOf("BUFFERING", "READY"), ShadowLog.getLogs().mapNotNull { Regex("STATE_(\\w+)").find(it.msg)?.groupValues?.get(1) })
        assertEquals(3, p.player!!.mediaItemCount)   // one item per channel of News
        // The first item is the tapped channel's stream, under the server's base URL.
        assertEquals(ApiServer.shared().baseUrl() + "stream/channel/101/index.m3u8", p.player!!.currentMediaItem!!.playbackProperties!!.uri.toString())
        // Prev on the first channel only shows a toast.
        Journey.click(p, R.id.exo_prev)
        assertEquals("There are no previous channel available.", ShadowToast.getTextOfLatestToast())
        Journey.click(p, R.id.exo_next)
        ready(p)
        // Zapping moves within the playlist: window 1 is the second News channel.
        assertEquals(1, p.player!!.currentWindowIndex)
        assertEquals("World Report", p.currentLiveTV.name)
        Journey.click(p, R.id.exo_pause)
        assertEquals(false, p.player!!.playWhenReady)
        // Five virtual minutes bring on the watermark and the usage report while playback is
        // paused.
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES)
        assertEquals("5001", p.customerIdView.text.toString())   // the user id, for 5 s every 5 min
        assertTrue(visible(p, R.id.text_view_live_tv_player_customer_id))
        // The periodic report names the channel now playing, 102, with the action player.
        until { ApiServer.shared().usage().last() == "1001 1 channel 102 player" }
        // Five more seconds hide the watermark again.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertTrue(!visible(p, R.id.text_view_live_tv_player_customer_id))
        Journey.click(p, R.id.exo_play)
        assertEquals(true, p.player!!.playWhenReady)
        // Fullscreen hides the category filter and the channel list at once; the orientation
        // changes only after a delay, hence the 5 s below.
        Journey.click(p, R.id.exo_fullscreen)
        assertTrue(!visible(p, R.id.filter_view_live_tv_container) && !visible(p, R.id.recycler_view_live_tv_player))
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, p.requestedOrientation)
    }

    @Test
    fun livePlayerFavouriteCategoryAndSearch() {
        val p = player(0, 0)
        ready(p)
        Journey.click(p, R.id.image_view_live_tv_player_favorite)
        // The toast comes after the server answers, so it is waited for.
        until { ShadowToast.getTextOfLatestToast() == "The channel was added to your favourites." }
        assertEquals(R.drawable.exo_favorite_set, shadowOf(p.favoriteButton.drawable).createdFromResId)
        until { p.categorySpinner.count == 3 }   // the list is reloaded with the Favourites category
        p.categorySpinner.setSelection(1)
        // The selection reaches the activity after layout, so the looper runs before the adapter
        // is read.
        Journey.idle(300)
        assertEquals(listOf("Sports One", "Sports Two"), p.liveTvPlayerAdapter.getItems().map { it.name })
        val search = p.findViewById<EditText>(R.id.edit_text_live_tv_player_search)
        // 'TWO' matches 'Sports Two', so matching ignores case, and the adapter is filtered at
        // once, with no wait.
        search.setText("TWO")
        assertEquals(listOf("Sports Two"), p.liveTvPlayerAdapter.getItems().map { it.name })
        // The bound view holder at position 0 shows that the list displays the filtered item, not
        // only the adapter.
        val row = p.findViewById<RecyclerView>(R.id.recycler_view_live_tv_player).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Sports Two", row.findViewById<TextView>(R.id.item_live_tv_player_name).text.toString())
        row.performClick()
        ready(p)
        assertEquals("Sports Two", p.currentLiveTV.name)
        // A tap in the player's own list reports a click like a dashboard tile.
        assertEquals("1001 1 channel 105 click", ApiServer.shared().usage().last())
        search.setText("zzz")
        Journey.idle(300)
        assertEquals(0, p.liveTvPlayerAdapter.itemCount)
        // With nothing found, a snackbar names the query.
        assertEquals("There are no channels available with name 'zzz'.", p.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        Journey.click(p, R.id.image_view_live_tv_player_back)
        assertTrue(p.isFinishing)
    }

    @Test
    fun aStreamThatComesWhileThePlayerIsKeptReplacesItsItemsAndKeepsOneListener() {
        val p = player(0, 0)
        ready(p)
        val row = p.findViewById<RecyclerView>(R.id.recycler_view_live_tv_player).findViewHolderForAdapterPosition(1)!!.itemView
        // Clears the log so only state changes after the two clicks are counted.
        ShadowLog.clear()
        row.performClick(); row.performClick()   // the second stream comes to the player built for the first
        // Waits for the channel log line twice, once per click, and for the player to be ready
        // again.
        until(clock = true) { ShadowLog.getLogs().count { "Current Playing LiveTV" in it.msg } == 2 && p.player?.playbackState == Player.STATE_READY }
        // Still three items: the second stream replaced them rather than adding to them.
        assertEquals(3, p.player!!.mediaItemCount)
        val states = ShadowLog.getLogs().mapNotNull { Regex("STATE_(\\w+)").find(it.msg)?.groupValues?.get(1) }
        assertTrue("$states", states.zipWithNext().none { it.first == it.second })   // each change handled once
    }

    @Test
    fun brokenChannelShowsThePlaybackErrorAndPlayRetries() {
        // Starts on World Report, so the next channel is the one whose stream fails.
        val p = player(0, 1)
        ready(p)
        Journey.click(p, R.id.exo_next)
        until(clock = true) { p.errorContainer.visibility == View.VISIBLE }
        assertEquals("Broken Channel", p.errorNameTextView.text.toString())
        assertEquals("This content can't be played right now.", p.errorMessageTextView.text.toString())
        // Code 0, then the HTTP status of the failed stream request.
        assertEquals("Error code: 0\n404 - Not Found", p.errorCodeTextView.text.toString())
        // Play on the error screen hides the panel and retries the same channel.
        Journey.click(p, R.id.exo_play)
        assertEquals(View.GONE, p.errorContainer.visibility)
        assertEquals("Broken Channel", p.currentLiveTV.name)
    }

    @Test
    fun channelListErrorsRouteByStatusCode() {
        val dash = dashboard()
        // With server_status false the next list request gets the maintenance answer.
        ApiServer.shared().state().getAsJsonObject("versions").addProperty("server_status", false)
        dash.pause().resume()
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("The service is under maintenance. Please try again later.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        ApiServer.shared().reset()   // the server forgets the session: 401
        dash.pause().resume()
        // The 401 starts the login screen; Journey.next returns that intent.
        val login = Journey.next(dash.get())!!
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // These flags clear the task, so back cannot return to the dashboard.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags)
        // Only the start of the re-login toast is compared.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You haven't used"))
    }

    @Test
    fun channelClickAfterAnotherDeviceTookTheProfileOpensTheProfilePicker() {
        val dash = Journey.dashboard()
        // Logs customer 1001 in again over plain HTTP, by ISP login and OTP.
        post("api/customer/app/login", "username=1001&login_type=isp")
        // The OTP is the last four characters of the SMS the server recorded for 1001.
        val otp = ApiServer.shared().lastSms("1001").takeLast(4)
        val token = com.google.gson.Gson().fromJson(post("api/customer/app/login/verify-otp", "customer_id=1001&otp=$otp"), JsonObject::class.java)
        // Choosing profile 2 with the new token leaves the app's profile no longer current.
        post("api/customer/profile/set", "next_profile_id=2&prev_profile_id=0", token["api_token"].asString)
        // The intent the click starts first is kept, since it may already be the picker.
        val first = openChannel(dash, 0, 0)
        // among the screens started after the click, the first one included: the picker may come before the player
        assertTrue((sequenceOf(first) + generateSequence { Journey.next(dash) }).any { it.component!!.className == ProfileActivity::class.java.name })
    }

    @Test
    fun streamRefusedByTheServerShowsItsMessage() {
        val dash = Journey.dashboard()
        // Removes Sports Two, channel 105, from the server while the dashboard still lists it.
        ApiServer.shared().state().getAsJsonArray("channel_categories")[1].asJsonObject.getAsJsonArray("channels").remove(1)
        // The tile still exists, so the player opens for a channel the server no longer has.
        Journey.start(openChannel(dash, 1, 1))
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog carries the server's own message.
        assertEquals("The channel 105 was not found.", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
    }
}
