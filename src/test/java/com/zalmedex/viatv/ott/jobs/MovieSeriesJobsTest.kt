/*
 * Drives the movie and series screens end to end under Robolectric against the in-process
 * ApiServer. A test opens the dashboard through Journey, switches the bottom navigation tab,
 * clicks a tile and starts the next activity from the intent the click produced, with its extras
 * parcelled as on a device. Waits move the virtual clock in 100 ms steps until a condition holds
 * or 10 s of real time pass, and return the condition so each test asserts it itself. The server's
 * JSON state is edited in place to set watch timestamps, empty categories or remove titles, and
 * the usage log, saved timestamps and the app's database are checked afterwards. Koin and the
 * EventBus default instance are reset after each test, so the next one starts without leftovers.
 */
package com.zalmedex.viatv.ott.jobs

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.movie.ui.MovieFragment
import app.ott.ui.adapter.SeriesAdapter
import app.series.player.SeriesFragment
import com.google.android.exoplayer2.Player
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zalmedex.viatv.ott.Journey
import com.zalmedex.viatv.ott.R
import com.zalmedex.viatv.ott.data.response.Movie
import com.zalmedex.viatv.ott.data.response.MovieCategory
import com.zalmedex.viatv.ott.data.response.Season
import com.zalmedex.viatv.ott.data.response.Series
import com.zalmedex.viatv.ott.db.ViaTVOTTDatabase
import com.zalmedex.viatv.ott.ui.dashboard.movie.MoviePlayerActivity
import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesPartActivity
import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesPartPlayerActivity
import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesSeasonPlayerActivity
import com.zalmedex.viatv.ott.ui.login.LoginActivity
import com.zalmedex.viatv.ott.ui.profile.ProfileActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.server.ApiServer

/** Jobs 22-31: movies and series, from the dashboard's Movie and Series tabs to the players. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MovieSeriesJobsTest {
    /**
     * Set in the constructor, so it holds before any activity of the test is built.
     */
    init { System.setProperty("robolectric.useRealSpinnerSelection", "true") } // a spinner reports its selection after layout, as on a device

    @After fun stop() {
        // Stops the global Koin context so that the next test's application can start one.
        org.koin.core.context.stopKoin()
        // the activities of a test stay alive in the sandbox: drop their EventBus subscriptions and sticky events
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * A getter, so each use asks shared() again instead of keeping the instance from when the test
     * object was built.
     */
    private val server get() = ApiServer.shared()

    /** Lets [ms] of the clock pass in steps, so that frames (layout) and the player move. */
    private fun play(ms: Long) = repeat((ms / 100).toInt()) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(10) }

    /**
     * Returns done() once more after the loop, so a timeout becomes a false result the caller
     * asserts; a condition met on the last step still counts.
     */
    private fun until(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10000
        // Each turn is one step of play(100), so the clock moves by 100 ms per check.
        while (!done() && System.currentTimeMillis() < end) play(100)
        return done()
    }

    /** The dashboard of customer 1001 (profile 1) on the tab [item]; [before] runs before the tab loads. */
    private fun tab(item: Int, list: Int, before: () -> Unit = {}): Pair<Activity, RecyclerView> {
        // The dashboard is up before [before] runs, so edits to the server state reach the tab's
        // first list request, not the dashboard's own loading.
        val dash = Journey.dashboard()
        before()
        select(dash, item)
        // The list exists only once the tab's fragment is shown, hence the null-safe count; a
        // timeout here is not asserted, so tests see it through their own checks.
        until { dash.findViewById<RecyclerView>(list)?.childCount ?: 0 > 0 }
        return dash to dash.findViewById(list)
    }

    /**
     * Setting selectedItemId acts like a tap on the item and swaps the dashboard's fragment.
     */
    private fun select(dash: Activity, item: Int) { dash.findViewById<BottomNavigationView>(R.id.bottom_navigation_dashboard).selectedItemId = item }

    /**
     * Each category row nests a horizontal list; [i] counts laid-out children, not adapter
     * positions.
     */
    private fun row(rows: RecyclerView, i: Int, list: Int): RecyclerView = rows.getChildAt(i).findViewById(list)
    private fun names(list: RecyclerView, name: Int) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(name).text.toString() }
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    private fun customer(): JsonObject = server.state().getAsJsonArray("customers")[0].asJsonObject
    /**
     * Null when there is no timestamps object or no such key, which tests use to wait for a save.
     */
    private fun stamp(key: String) = customer().getAsJsonObject("timestamps")?.get(key)?.asLong
    /**
     * Replaces the whole timestamps object, so only [key] is left; keys read like movies:201 or
     * series:605.
     */
    private fun setStamp(key: String, ms: Long) = customer().add("timestamps", JsonObject().apply { addProperty(key, ms) })
    /**
     * The tile's progress as a percentage: timestamp 500 of duration 2000 gives 25.
     */
    private fun progress(movies: RecyclerView, i: Int) = movies.getChildAt(i).findViewById<LinearProgressIndicator>(R.id.progress_bar_movie_progress).progress

    private fun openMovie(index: Int = 0, before: () -> Unit = {}): MoviePlayerActivity {
        val (dash, rows) = tab(R.id.nav_movie, R.id.recycler_view_movie, before)
        // Clicks tile [index] of the first category, Popular.
        row(rows, 0, R.id.item_recycler_view_movie).getChildAt(index).performClick()
        // The local start passes the movie to the player through a parcel.
        return start(Journey.next(dash)!!) as MoviePlayerActivity
    }

    private fun seriesPart(): SeriesPartActivity {
        val (dash, rows) = tab(R.id.nav_series, R.id.recycler_view_series)
        // The first series of the first category has parts, so its tile leads to the parts screen.
        row(rows, 0, R.id.item_recycler_view_series).getChildAt(0).performClick()
        return start(Journey.next(dash)!!) as SeriesPartActivity
    }

    /** Starts the activity of [intent] with its extras parcelled, as on a device (Robolectric otherwise hands over the same objects). */
    private fun start(intent: Intent): Activity = Parcel.obtain().run {
        intent.writeToParcel(this, 0)
        // Rewinds to the start of the written data; without it createFromParcel would read from
        // the end.
        setDataPosition(0)
        // The parcel is recycled only after the new intent has been read out of it.
        Journey.start(Intent.CREATOR.createFromParcel(this)).also { recycle() }
    }

    /**
     * The third segment of the stream path, as in stream/channel/101/index.m3u8 where it is 101;
     * null while there is no player or item.
     */
    private fun episodeId(p: Player?) = p?.currentMediaItem?.playbackProperties?.uri?.pathSegments?.get(2)?.toInt()

    @Test
    fun job22_moviesByCategoryWithWatchedProgress() {
        // The timestamp is set before the tab loads, so the first list already carries it.
        val (_, rows) = tab(R.id.nav_movie, R.id.recycler_view_movie) { setStamp("movies:202", 500) }
        val popular = row(rows, 0, R.id.item_recycler_view_movie)
        assertEquals("Popular", rows.getChildAt(0).findViewById<TextView>(R.id.item_movie_category_name).text)
        // Tiles come in the server's order.
        assertEquals(listOf("River Town", "Night Train", "Broken Reel"), names(popular, R.id.item_movie_name))
        assertEquals(listOf("Quiet Hills", "Long Road"), names(row(rows, 1, R.id.item_recycler_view_movie), R.id.item_movie_name))
        assertEquals(25, progress(popular, 1)) // current_timestamp 500 of duration 2000
    }

    @Test
    fun job22_categoriesWithoutMoviesAndLeavingTheTab() {
        // A lambda, so each call reads the array as it is now in the server state.
        val movies = { server.state().getAsJsonArray("movie_categories") }
        val (dash, rows) = tab(R.id.nav_movie, R.id.recycler_view_movie) { movies()[0].asJsonObject.add("movies", JsonArray()) }
        assertEquals(listOf("Drama"), names(rows, R.id.item_movie_category_name)) // an empty first category hides no other
        // Keeps the movie LiveData of the tab's view model, to check later that leaving the tab
        // drops its observers.
        val live = (dash as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MovieFragment>().single().getMovieViewModel().movie
        select(dash, R.id.nav_series)
        assertTrue(until { !live.hasObservers() }) // the tab's observers go with its view
        // Index 1 goes before index 0 so that both removals hit the intended category; with none
        // left, coming back shows the empty message.
        movies().apply { remove(1); remove(0) }
        select(dash, R.id.nav_movie)
        // Read null-safely, as the new view may not hold the panel yet.
        assertTrue(until { dash.findViewById<View>(R.id.text_view_error_message)?.isShown == true })
        assertEquals("There aren't movies available at this time.", text(dash, R.id.text_view_error_message))
    }

    @Test
    fun job23_openMovieReportsTheClickAndOpensThePlayer() {
        val (dash, rows) = tab(R.id.nav_movie, R.id.recycler_view_movie)
        // Tile 1 of Popular is Night Train, movie 202.
        row(rows, 0, R.id.item_recycler_view_movie).getChildAt(1).performClick()
        val intent = Journey.next(dash)!!
        assertEquals("Popular", intent.getParcelableExtra<MovieCategory>("currentCategory")!!.categoryName)
        // The player reads the movie from the parcelled intent.
        val player = start(intent)
        assertEquals("Night Train", text(player, R.id.text_view_movie_player_name))
        assertEquals("The movie Night Train.", text(player, R.id.text_view_movie_player_description))
        // Exactly one report, the click on movie 202.
        assertTrue(until { server.usage() == listOf("1001 1 movie 202 click") })
    }

    @Test
    fun job24_moviePlayerPlaysFromTheSavedPosition() {
        // A saved position of 1000 ms for movie 201, set before the tab loads.
        val p = openMovie { setStamp("movies:201", 1000) }
        Journey.click(p, R.id.image_view_movie_player_play_trailer_container)
        // No trailer for this movie: the click only shows a toast.
        assertEquals("The trailer is not available at this moment.", ShadowToast.getTextOfLatestToast())
        Journey.click(p, R.id.button_movie_player_play)
        assertTrue(until { p.player?.playbackState == Player.STATE_READY })
        // Playback resumes from the saved position, so it is at least 1000.
        assertTrue(p.player!!.currentPosition >= 1000)
        assertEquals(View.GONE, p.findViewById<View>(R.id.image_view_movie_player_cover_art).visibility)
        Journey.click(p, R.id.exo_pause)
        assertFalse(p.player!!.playWhenReady)
        // the user id watermark shows for 5 s every 5 minutes; the usage report goes out every 5 minutes
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES)
        assertEquals(View.VISIBLE to "5001", p.customerIdView.visibility to p.customerIdView.text.toString())
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(View.GONE, p.customerIdView.visibility)
        assertTrue(until { "1001 1 movie 201 player" in server.usage() })
        Journey.click(p, R.id.exo_fullscreen)
        // Fullscreen locks landscape and hides the detail panel.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, p.requestedOrientation)
        assertEquals(View.GONE, p.findViewById<View>(R.id.detail_view_movie_container).visibility)
        // The second click leaves fullscreen before a recommendation is tapped.
        Journey.click(p, R.id.exo_fullscreen)
        // a recommendation (another movie of the category) reports the click for the tapped movie and shows it
        val recommended = p.findViewById<RecyclerView>(R.id.recycler_view_movie_player)
        val other = recommended.getChildAt(0).findViewById<TextView>(R.id.item_movie_player_name).text.toString()
        recommended.getChildAt(0).performClick()
        assertEquals(other, text(p, R.id.text_view_movie_player_name))
        // Showing another movie drops the player until Play is pressed again.
        assertEquals(null, p.player)
        // Three reports: the first click, the periodic player report and the click for the
        // recommended movie.
        assertTrue(until { server.usage().last() == "1001 1 movie ${p.currentMovie.id} click" && server.usage().size == 3 })
    }

    @Test
    fun job24_brokenMovieShowsThePlaybackError() {
        // Index 2 is Broken Reel, whose stream fails.
        val p = openMovie(2)
        Journey.click(p, R.id.button_movie_player_play)
        assertTrue(until { p.errorContainer.visibility == View.VISIBLE })
        assertEquals("Broken Reel", p.textViewErrorTitle.text.toString())
        // Only the start of the code line is compared.
        assertTrue(p.textViewErrorCode.text.startsWith("Error code: 0\n"))
    }

    @Test
    fun job25_backSavesTheMovieProgressAndTheListShowsIt() {
        val (dash, rows) = tab(R.id.nav_movie, R.id.recycler_view_movie)
        row(rows, 0, R.id.item_recycler_view_movie).getChildAt(0).performClick()
        val p = start(Journey.next(dash)!!) as MoviePlayerActivity
        Journey.click(p, R.id.button_movie_player_play)
        // Waits until more than 500 ms have played, so the saved position is clearly above zero.
        assertTrue(until { p.player?.playbackState == Player.STATE_READY && p.player!!.currentPosition > 500 })
        Journey.click(p, R.id.exo_pause)
        Journey.click(p, R.id.image_view_movie_player_back)
        // The save reaches the server after back, asynchronously.
        assertTrue(until { stamp("movies:201") != null })
        val saved = stamp("movies:201")!!
        // The tile must show the saved position against 2000 ms with integer division; 750 gives
        // 37.
        assertTrue(until { progress(row(rows, 0, R.id.item_recycler_view_movie), 0) == (saved * 100 / 2000).toInt() })
        // Back finished the player.
        assertTrue(p.isFinishing)
    }

    @Test
    fun job26_seriesRowPagesForwardOnHorizontalScroll() {
        val (_, rows) = tab(R.id.nav_series, R.id.recycler_view_series)
        assertEquals(2, rows.childCount) // the empty "Documentaries" is left out
        val drama = row(rows, 0, R.id.item_recycler_view_series)
        val shown = { (drama.adapter as SeriesAdapter).items.map { it.name } }
        val all = server.state().getAsJsonArray("series_categories")[0].asJsonObject.getAsJsonArray("series").map { it.asJsonObject["name"].asString }
        assertEquals(all.take(5), shown()) // page 1 of 3 overflows the screen: no page is asked for before a scroll
        // Each scroll to the end asks for the next page of five, so the row grows to 10, then 15.
        for (n in listOf(10, 15)) {
            drama.scrollBy(10000, 0)
            assertTrue(until { shown().size == n })
        }
        // A further scroll past the last page must add nothing.
        drama.scrollBy(10000, 0)
        play(1000)
        assertEquals(all, shown()) // each series once, in the server's order, and no empty tile
        assertEquals(listOf("Little Fox", "Star Club"), names(row(rows, 1, R.id.item_recycler_view_series), R.id.item_series_name))
    }

    @Test
    fun job26_leavingTheSeriesTabLeavesNoObserverBehind() {
        val (dash, _) = tab(R.id.nav_series, R.id.recycler_view_series)
        // The single SeriesFragment is looked up to reach its view model.
        val fragment = (dash as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<SeriesFragment>().single()
        select(dash, R.id.nav_movie)
        // Leaving the tab must leave no observer of the categories.
        assertTrue(until { !fragment.getSeriesCategoryViewModel().seriesCategories.hasObservers() })
    }

    @Test
    fun job27_openSeriesGoesToItsPartsOrStraightToTheSeasonPlayer() {
        val (dash, rows) = tab(R.id.nav_series, R.id.recycler_view_series)
        val drama = row(rows, 0, R.id.item_recycler_view_series)
        drama.getChildAt(0).performClick()
        // The first series has parts and opens SeriesPartActivity.
        assertEquals(SeriesPartActivity::class.java.name, Journey.next(dash)!!.component!!.className)
        drama.getChildAt(1).performClick()
        val season = Journey.next(dash)!!
        // The second series has no parts and opens the season player directly.
        assertEquals(SeriesSeasonPlayerActivity::class.java.name, season.component!!.className)
        assertEquals("City Lights", season.getParcelableExtra<Series>("currentSeries")!!.name)
        // Two click reports, in click order.
        assertTrue(until { server.usage() == listOf("1001 1 episode 301 click", "1001 1 episode 302 click") })
    }

    @Test
    fun job28_partSeriesListsItsSeasons() {
        val part = seriesPart()
        assertEquals("Mountain Tales", text(part, R.id.text_view_series_season_name))
        val seasons = part.findViewById<RecyclerView>(R.id.recycler_view_series_part)
        assertEquals(listOf("Mountain Tales Season 1"), names(seasons, R.id.item_series_name))
        seasons.getChildAt(0).performClick()
        val player = Journey.next(part)!!
        assertEquals(SeriesPartPlayerActivity::class.java.name, player.component!!.className)
        // The player gets the chosen season, 401.
        assertEquals(401, player.getParcelableExtra<Season>("currentSeason")!!.id)
    }

    @Test
    fun job29_partPlayerPlaysTheEpisodesOfAPartInTurn() {
        val part = seriesPart()
        part.findViewById<RecyclerView>(R.id.recycler_view_series_part).getChildAt(0).performClick()
        val p = start(Journey.next(part)!!) as SeriesPartPlayerActivity
        val episodes = p.findViewById<RecyclerView>(R.id.recycler_view_series_player_episode)
        // The spinner lists the season's parts.
        assertEquals(listOf("Season 1 Part 1", "Season 1 Part 2"), (0 until p.categoryFilterSpinner.count).map { p.categoryFilterSpinner.getItemAtPosition(it) })
        assertEquals(listOf("The Climb", "The Pass"), names(episodes, R.id.item_episode_name))
        // Play starts the first episode of the part, 601.
        Journey.click(p, R.id.image_view_series_player_play)
        // at the end of "The Climb" the next episode's stream follows by itself
        assertTrue(until { p.currentEpisode.id == 602 && episodeId(p.exoPlayer) == 602 && p.exoPlayer!!.playbackState == Player.STATE_READY })
        // On the last episode of the part, Next only shows a toast.
        Journey.click(p, R.id.exo_next)
        assertEquals("There are no next episode available.", ShadowToast.getTextOfLatestToast())
        // Prev goes back to 601.
        Journey.click(p, R.id.exo_prev)
        assertTrue(until { episodeId(p.exoPlayer) == 601 })
        // Selecting the second part changes the listed episodes, not what plays.
        p.categoryFilterSpinner.setSelection(1)
        assertTrue(until { names(episodes, R.id.item_episode_name) == listOf("The Summit", "The Descent") })
        // Tapping the second listed episode plays 604 and reports its click.
        episodes.getChildAt(1).performClick()
        assertTrue(until { episodeId(p.exoPlayer) == 604 && p.exoPlayer!!.playbackState == Player.STATE_READY })
        assertTrue(until { server.usage().last() == "1001 1 episode 604 click" })
    }

    @Test
    fun job29_nextStaysInThePlayingPartWhenAnotherPartIsListed() {
        val part = seriesPart()
        part.findViewById<RecyclerView>(R.id.recycler_view_series_part).getChildAt(0).performClick()
        val p = start(Journey.next(part)!!) as SeriesPartPlayerActivity
        Journey.click(p, R.id.image_view_series_player_play)
        assertTrue(until { episodeId(p.exoPlayer) == 601 && p.exoPlayer!!.playbackState == Player.STATE_READY })
        // Lists the other part while 601 plays.
        p.categoryFilterSpinner.setSelection(1)
        // Lets the spinner selection reach the activity after layout.
        play(300)
        // Next follows the playing part to 602, not the listed one.
        Journey.click(p, R.id.exo_next)
        assertTrue(until { p.currentEpisode.id == 602 && episodeId(p.exoPlayer) == 602 })
    }

    @Test
    fun job30_seasonPlayerPlaysTheEpisodesOfASeasonInTurn() {
        val (dash, rows) = tab(R.id.nav_series, R.id.recycler_view_series)
        row(rows, 0, R.id.item_recycler_view_series).getChildAt(1).performClick()
        val p = start(Journey.next(dash)!!) as SeriesSeasonPlayerActivity
        val spinner = p.categorySpinner!!
        val episodes = p.findViewById<RecyclerView>(R.id.recycler_view_series_player_episode)
        // The spinner lists the seasons of the series.
        assertEquals(listOf("Season 1", "Season 2"), (0 until spinner.count).map { spinner.getItemAtPosition(it) })
        assertEquals("City Lights", text(p, R.id.text_view_series_player_name))
        Journey.click(p, R.id.image_view_series_player_play)
        // Play starts 605 and, at its end, goes on to 606 by itself.
        assertTrue(until { p.currentEpisode.id == 606 && episodeId(p.exoPlayer) == 606 && p.exoPlayer!!.playbackState == Player.STATE_READY })
        Journey.click(p, R.id.exo_prev)
        // Prev goes back to 605.
        assertTrue(until { episodeId(p.exoPlayer) == 605 })
        // Season 2 lists Dawn and Noon; tapping Dawn plays 607.
        spinner.setSelection(1)
        assertTrue(until { names(episodes, R.id.item_episode_name) == listOf("Dawn", "Noon") })
        episodes.getChildAt(0).performClick()
        assertTrue(until { episodeId(p.exoPlayer) == 607 && p.exoPlayer!!.playbackState == Player.STATE_READY })
    }

    @Test
    fun job30_nextStaysInThePlayingSeasonWhenAnotherSeasonIsListed() {
        val (dash, rows) = tab(R.id.nav_series, R.id.recycler_view_series)
        row(rows, 0, R.id.item_recycler_view_series).getChildAt(1).performClick()
        val p = start(Journey.next(dash)!!) as SeriesSeasonPlayerActivity
        Journey.click(p, R.id.image_view_series_player_play)
        assertTrue(until { episodeId(p.exoPlayer) == 605 && p.exoPlayer!!.playbackState == Player.STATE_READY })
        // Lists season 2 while 605 plays.
        p.categorySpinner!!.setSelection(1)
        play(300)
        // Next stays in the playing season and moves to 606.
        Journey.click(p, R.id.exo_next)
        assertTrue(until { p.currentEpisode.id == 606 && episodeId(p.exoPlayer) == 606 })
    }

    @Test
    fun job31_backSavesTheEpisodeProgressAndTheCarouselReloads() {
        val (dash, rows) = tab(R.id.nav_series, R.id.recycler_view_series)
        row(rows, 0, R.id.item_recycler_view_series).getChildAt(1).performClick()
        val p = start(Journey.next(dash)!!) as SeriesSeasonPlayerActivity
        Journey.click(p, R.id.image_view_series_player_play)
        assertTrue(until { p.exoPlayer?.playbackState == Player.STATE_READY && p.exoPlayer!!.currentPosition > 500 })
        Journey.click(p, R.id.exo_pause)
        Journey.click(p, R.id.image_view_series_player_back)
        // The timestamp key holds episode id 605.
        assertTrue(until { stamp("series:605") != null })
        val fragment = (dash as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<SeriesFragment>().single()
        // The reloaded categories carry the saved timestamp on the first episode of the first
        // season of the second series.
        assertTrue(until { fragment.seriesCategories[0].series[1].seasons[0].episodes!![0].continueWatching == stamp("series:605") })
        // the local save: series, season, part (0: the season player has none) and episode, in the app's own database
        val db = GlobalContext.get().get<ViaTVOTTDatabase>()
        // runBlocking on Dispatchers.IO keeps the query off the main thread; each row adds its
        // first four integer columns, so one row gives four numbers.
        val saved = { runBlocking(Dispatchers.IO) { db.query("SELECT * FROM seriesContinueWatching", null).use { c -> (0 until c.count).flatMap { c.moveToPosition(it); (0..3).map(c::getInt) } } } }
        // Exactly one saved row, for series 302, season 402, part 0 and episode 605.
        assertTrue(until { saved() == listOf(302, 402, 0, 605) })
    }

    @Test
    fun listErrorsRouteByStatusCode() {
        // 503 (maintenance): the service-unavailable dialog
        val dash = Journey.dashboard()
        // The next list request gets the maintenance answer.
        server.state().getAsJsonObject("versions").addProperty("server_status", false)
        // Switching tab sends the series request.
        select(dash, R.id.nav_series)
        assertTrue(until { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertEquals("The service is under maintenance. Please try again later.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        // 401 (token no longer known): the re-login message, then the login screen
        server.reset()
        // The movie request now gets a 401, which starts the login screen.
        select(dash, R.id.nav_movie)
        assertEquals(LoginActivity::class.java.name, Journey.next(dash)!!.component!!.className)
        assertEquals("You haven't used StreamBox in a while. Please log in to the app to access our content. Thank You", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun offlineListsShowTheErrorPanelAndRetryReloads() {
        // Keeps the current network's capabilities to restore them after each offline round.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val online = cm.getNetworkCapabilities(cm.activeNetwork)
        val dash = Journey.dashboard()
        for ((item, list) in listOf(R.id.nav_movie to R.id.recycler_view_movie, R.id.nav_series to R.id.recycler_view_series)) {
            // Null capabilities make the app see no network before the tab loads.
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, null)
            select(dash, item)
            assertTrue(until { dash.findViewById<View>(list) != null })
            // The error panel sits beside the list, in the same parent.
            val panel = (dash.findViewById<View>(list).parent as View).findViewById<View>(R.id.include_error)
            assertTrue("$item", until { panel.visibility == View.VISIBLE })
            assertEquals("Error: No Network Connectivity.", panel.findViewById<TextView>(R.id.text_view_error_message).text.toString())
            // The network comes back before Retry is pressed.
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, online)
            panel.findViewById<View>(R.id.button_error_retry).performClick()
            // Each list shows two categories again.
            assertTrue(until { dash.findViewById<RecyclerView>(list).childCount == 2 })
            assertEquals(View.GONE, panel.visibility)
        }
    }

    @Test
    fun clickReport405OpensTheProfilePicker() {
        val (dash, rows) = tab(R.id.nav_series, R.id.recycler_view_series)
        // another device chose a profile: the server no longer knows this profile token
        (ApiServer::class.java.getDeclaredField("profileTokens").apply { isAccessible = true }.get(server) as MutableMap<*, *>).clear()
        // The second series opens the season player, while its click report is refused.
        row(rows, 0, R.id.item_recycler_view_series).getChildAt(1).performClick()
        // Compared as a set, since which activity starts first depends on when the report's answer
        // arrives.
        val started = setOf(Journey.next(dash)!!.component!!.className, Journey.next(dash)!!.component!!.className)
        assertEquals(setOf(SeriesSeasonPlayerActivity::class.java.name, ProfileActivity::class.java.name), started)
        assertEquals("This profile is no longer active. Please choose a profile.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun streamStatus0ShowsTheServerMessage() {
        val p = openMovie()
        // Removes movie 201 after its player opened, so the stream request is refused with the
        // server's message.
        server.state().getAsJsonArray("movie_categories")[0].asJsonObject.getAsJsonArray("movies").remove(0)
        Journey.click(p, R.id.button_movie_player_play)
        assertTrue(until { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertEquals("The movie 201 was not found.", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
    }
}

