/*
 * Plays the episodes of a series passed in the intent, with a season spinner and an episode list
 * under the player. The intent's series fills seasons and seasonNames in the same order, and the
 * first season's first episode becomes currentEpisode. Episode clicks, the prev/next/play listener
 * classes and resumeOrStartPlayback all go through playEpisode, which updates the current season,
 * episode and window, and then through fetchCurrentEpisodeStream, whose result comes back through
 * the StreamViewModel observers. Those helper classes get the activity itself and share its public
 * state: exoPlayer, currentWindow, playbackPosition, playWhenReady and the handlers. Nothing in
 * this class assigns a player to exoPlayer, only null; before each release, progress is posted on
 * the EventBus.
 */
package com.zalmedex.viatv.ott.ui.dashboard.series

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Util
import com.zalmedex.viatv.ott.R
import com.zalmedex.viatv.ott.base.BaseActivity
import com.zalmedex.viatv.ott.data.event.ContinueWatchingEvent
import com.zalmedex.viatv.ott.data.event.SeriesContinueWatchingEvent
import com.zalmedex.viatv.ott.data.request.ProfileDataInUseDataRequest
import com.zalmedex.viatv.ott.data.request.StreamDataRequest
import com.zalmedex.viatv.ott.data.response.Episode
import com.zalmedex.viatv.ott.data.response.Season
import com.zalmedex.viatv.ott.data.response.Series

import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

import app.ott.ui.adapter.SeasonEpisodeAdapter
import app.series.player.SeasonPauseClickListener
import app.series.player.SeasonBackClickListener
import app.series.player.SeasonCoverPlayClickListener
import app.series.player.SeasonCustomerIdHideTask
import app.series.player.SeasonCustomerIdShowTask
import app.series.player.SeasonFullscreenToggleListener
import app.series.player.SeasonNextEpisodeListener
import app.series.player.SeasonPlayClickListener
import app.series.player.SeasonInUseReporter
import app.series.player.SeasonPrevEpisodeListener
import app.ui.base.AppUtils
import app.viewmodel.StreamViewModel
import app.viewmodel.CommonDatabaseViewModel
import app.viewmodel.ProfileViewModel

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import java.util.ArrayList
import java.util.Random

/**
 * Implements OnItemSelectedListener so that a spinner position picks the season at the same index
 * in seasons.
 */
class SeriesSeasonPlayerActivity : BaseActivity(),  AdapterView.OnItemSelectedListener {

    @JvmField var playerView: PlayerView? = null
    @JvmField var exoPlayer: SimpleExoPlayer? = null

    @JvmField var progressBar: ProgressBar? = null
    @JvmField var customerIdText: TextView? = null

    @JvmField var errorContainer: ConstraintLayout? = null
    @JvmField var imageViewErrorLogo: ImageView? = null
    @JvmField var textViewErrorTitle: TextView? = null
    @JvmField var textViewErrorMessage: TextView? = null
    @JvmField var textViewErrorCode: TextView? = null

    @JvmField var categorySpinner: Spinner? = null
    private lateinit var recyclerViewSeriesPlayerEpisode: RecyclerView

    /**
     * Stays 0 unless set from outside this class, and is sent as-is in the in-use request when an
     * episode is clicked.
     */
    var profileId = 0
    private var streamUrl = ""
    /**
     * Portrait player height in dp, converted to pixels in onConfigurationChanged.
     */
    var playerHeightDp = 270
    var userId = ""

    var playWhenReady = true
    /**
     * currentWindow, playbackPosition and playWhenReady are saved by releasePlayer; onResume
     * refetches the stream only when playbackPosition is above zero.
     */
    var currentWindow = INITIAL_ZERO
    var playbackPosition = 0L
    var isFullscreen = false
    /**
     * When true, resumeOrStartPlayback switches to the episode at the player's current window
     * instead of resuming; changeEpisodeOnPlay and changeEpisodeOnPrevNext set it back to false.
     */
    var isPreviewPending = false
    var isNextReportSkipped = false

    private lateinit var currentSeries: Series
    lateinit var currentSeason: Season
    lateinit var currentEpisode: Episode
    /**
     * Index i in seasons matches index i in seasonNames, because both are filled from
     * currentSeries.seasons in order; the spinner position depends on this.
     */
    private var seasons : List<Season> = ArrayList()
    private var seasonNames = ArrayList<String>()
    /**
     * The episodes shown in the list, which can belong to a different season than the one playing.
     */
    private var episodes : List<Episode> = ArrayList()

    private lateinit var seriesPlayerSeasonEpisodeRecyclerViewAdapter: SeasonEpisodeAdapter

    private val sessionViewModel: CommonDatabaseViewModel by viewModel()
    private val streamViewModel: StreamViewModel by viewModel()
    val profileViewModel: ProfileViewModel by viewModel()
    val random = Random()

    /**
     * 300000 ms is five minutes and 5000 ms is five seconds.
     */
    val inUseReportIntervalMs = 300000L
    val customerIdIntervalMs = 300000L
    val customerIdVisibleMs = 5000L
    /**
     * inUseReporter is removed from this handler in releasePlayer.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The customer id tasks can be queued on any of these three handlers, so cancelCustomerId
     * removes them from all three.
     */
    private val customerIdShowHandler = Handler(Looper.getMainLooper())
    val customerIdRepeatHandler = Handler(Looper.getMainLooper())
    val customerIdHideHandler = Handler(Looper.getMainLooper())
    var showCustomerIdRunnable: Runnable? = null
    var hideCustomerIdRunnable: Runnable? = null
    val inUseReporter: Runnable = SeasonInUseReporter(this)

    /**
     * Needs customerIdText to be bound, so it must not run before onCreate. Each call makes new
     * task objects and replaces the references that cancelCustomerId uses to remove them.
     */
    fun scheduleCustomerId() {
        val customerIdText = this.customerIdText!!

        hideCustomerIdRunnable = SeasonCustomerIdHideTask(customerIdText, this)

        showCustomerIdRunnable = SeasonCustomerIdShowTask(customerIdText, this)

        // Only the show task is delayed, by customerIdIntervalMs (300000 ms, five minutes). The
        // show task posts the hide task.
        customerIdShowHandler.postDelayed(showCustomerIdRunnable!!, customerIdIntervalMs)
    }

    override fun getLayoutId(): Int = R.layout.activity_series_season_player

    override fun onCreate(savedInstanceState: Bundle?) {
        // FLAG_SECURE blocks screenshots and screen recording of this window; it is set before
        // super.onCreate so it is in place before any content appears.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        super.onCreate(savedInstanceState)

        // Their results arrive through the session observers registered at the end of onCreate.
        sessionViewModel.loadUser()
        sessionViewModel.loadProfileActive()

        playerView = findViewById(R.id.player_view_series)
        progressBar = findViewById(R.id.progress_bar_series_player)
        customerIdText = findViewById(R.id.text_view_series_player_customer_id)
        errorContainer = findViewById(R.id.series_error_container)
        imageViewErrorLogo = findViewById(R.id.image_view_series_player_error_icon)
        textViewErrorTitle = findViewById(R.id.text_view_series_player_error_name)
        textViewErrorMessage = findViewById(R.id.text_view_series_player_error_message)
        textViewErrorCode = findViewById(R.id.text_view_series_player_error_code)
        categorySpinner = findViewById(R.id.spinner_series_player_category_filter)
        recyclerViewSeriesPlayerEpisode = findViewById(R.id.recycler_view_series_player_episode)

        AppUtils.setKeyboardVisible(findViewById<ConstraintLayout>(R.id.root_series_player), this, false)
        // The "currentSeries" extra is required; without it the !! throws and the activity fails
        // to start.
        currentSeries = intent.getParcelableExtra("currentSeries")!!

        seasons = currentSeries.seasons.toMutableList()


        for (season in currentSeries.seasons) {
            // Strips the series name plus one space, so series "Dark" with season "Dark Season 2"
            // shows "Season 2"; names without that prefix stay unchanged.
            seasonNames.add(season.name.removePrefix(currentSeries.name + " "))
            AppUtils.log(
                AppUtils.getTag(this)+ "Current seasonList: " + seasonNames.size)
        }

        // Needs at least one season, and the first season must have a non-null, non-empty episode
        // list, or these lines throw.
        currentSeason= seasons[0]

        currentEpisode= currentSeason.episodes!![0]

        episodes = currentSeason.episodes!!.toMutableList()

        // Finds currentEpisode's index in its season; here it is episode 0, so currentWindow ends
        // as 0. If ids repeat, the last match wins.
        for ((index, s) in currentSeason.episodes!!.withIndex()) {
            if (s.id == currentEpisode.id) {
                currentWindow = index
                AppUtils.log(
                    AppUtils.getTag(this)+ "Current Window: " + currentWindow)
            }
        }
        playbackPosition = 0L

        bindSeriesDetails(currentSeries)

        //Set up selection listener
        categorySpinner!!.onItemSelectedListener = this

        // Create an ArrayAdapter from the season names
        val adapter = ArrayAdapter(
            this,
            R.layout.item_series_category_filter,
            seasonNames
        )
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(R.layout.item_series_category_filter_dropdown)

        // Apply the adapter to the spinner
        categorySpinner!!.adapter = adapter
        categorySpinner!!.setSelection(0)

        // On click: report the click, save the old episode's progress, pause, switch episodes,
        // then fetch the new stream. postContinueWatching must run before playEpisode, because it
        // reads currentEpisode, which playEpisode replaces.
        seriesPlayerSeasonEpisodeRecyclerViewAdapter = SeasonEpisodeAdapter(this, currentSeason) { season, episode ->

            AppUtils.log(
                AppUtils.getTag(this) + "Play: " +
                    "Click Series - ${episode.id} - ${episode.name}, Profile - $profileId")

            profileViewModel.loadProfileDataInUse(
                ProfileDataInUseDataRequest(
                    episode.id, "episode", profileId, "click"
                )
            )

            postContinueWatching()
            if (exoPlayer != null) {
                playWhenReady = false
                exoPlayer!!.setPlayWhenReady(playWhenReady)
            }

            // The "Filter" source makes playEpisode release the player and cancel the customer id
            // overlay.
            playEpisode(season, episode, "Filter")

            AppUtils.log(
                AppUtils.getTag(this)+ "Series Details: ${season.name}\n${episode.name}")

            fetchCurrentEpisodeStream()
        }
        // The list first shows the first season, matching spinner position 0.
        seriesPlayerSeasonEpisodeRecyclerViewAdapter.items = this.episodes

        recyclerViewSeriesPlayerEpisode.isNestedScrollingEnabled = true
        recyclerViewSeriesPlayerEpisode.let {
            AppUtils.setupRecyclerView(
                it, it.context, false, 0,
                0, 30, 1, 8)
            it.adapter = seriesPlayerSeasonEpisodeRecyclerViewAdapter
        }

        // Each listener gets the activity and works through its public members and methods.
        findViewById<ImageView>(R.id.image_view_series_player_back).setOnClickListener(
            SeasonBackClickListener(this))
        findViewById<ImageView>(R.id.image_view_series_player_play).setOnClickListener(
            SeasonCoverPlayClickListener(this))
        findViewById<ImageButton>(R.id.exo_fullscreen).setOnClickListener(
            SeasonFullscreenToggleListener(this))
        findViewById<ImageButton>(R.id.exo_prev).setOnClickListener(
            SeasonPrevEpisodeListener(this))
        findViewById<ImageButton>(R.id.exo_next).setOnClickListener(
            SeasonNextEpisodeListener(this))
        findViewById<ImageButton>(R.id.exo_play).setOnClickListener(
            SeasonPlayClickListener(this))
        findViewById<ImageButton>(R.id.exo_pause).setOnClickListener(
            SeasonPauseClickListener(this))

        // The same observer class serves several LiveData streams, told apart by its leading
        // number; they are registered after all views and the adapter are set up.
        sessionViewModel.user.observe(this, SeasonPlayerSessionObserver(1, this))
        sessionViewModel.profile.observe(this, SeasonPlayerSessionObserver(0, this))

        streamViewModel.streamResponse.observe(this, SeasonPlayerStreamObserver(0, this))
        streamViewModel.error.observe(this, SeasonPlayerStreamObserver(1, this))
        streamViewModel.isLoading.observe(this, SeasonPlayerStreamObserver(2, this))

        profileViewModel.profileDataInUse.observe(this, SeasonPlayerProfileObserver(0, this))
        profileViewModel.error.observe(this, SeasonPlayerProfileObserver(1, this))
        profileViewModel.loading.observe(this, SeasonPlayerProfileObserver(2, this))
    }


    override fun onStart() {
        super.onStart()
    }

    /**
     * Refetches only after a release that left a saved position above zero. A first start, or a
     * switch through playEpisode (which resets the position to 0), waits for the user to press
     * play.
     */
    override fun onResume() {
        super.onResume()
        if (exoPlayer == null && playbackPosition > 0) {
            fetchCurrentEpisodeStream()
        }
    }


    override fun onPause() {
        super.onPause()
        // On API 23 and lower the player is released in onPause, and on higher APIs in onStop,
        // because from API 24 a paused activity can stay visible in multi-window mode. Progress is
        // posted first, because releasePlayer nulls exoPlayer and postContinueWatching does
        // nothing without it.
        if (Util.SDK_INT <= 23) {
            if (exoPlayer != null) {
                postContinueWatching()
                releasePlayer()
            }
        }
    }


    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            if (exoPlayer != null) {
                postContinueWatching()
                releasePlayer()
            }
        }
    }

    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
        postContinueWatching()
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape makes the player fill the screen and hides the details. Portrait restores the
        // details and the fixed player height. Other orientation values change nothing.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                findViewById<ImageButton>(R.id.exo_fullscreen).setImageDrawable(
                    getDrawable(R.drawable.fullscreen_exit))
                hideSystemBars()
                findViewById<ConstraintLayout>(R.id.detail_view_series_container).visibility =
                    View.GONE
                val params = (findViewById<ConstraintLayout>(R.id.player_view_series_container).layoutParams
                        as ConstraintLayout.LayoutParams)
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                findViewById<ConstraintLayout>(R.id.player_view_series_container).layoutParams = params
                findViewById<ConstraintLayout>(R.id.player_view_series_container).fitsSystemWindows =
                    false
                isFullscreen = true
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                findViewById<ImageButton>(R.id.exo_fullscreen).setImageDrawable(
                    getDrawable(R.drawable.fullscreen))
                showSystemBars()
                findViewById<ConstraintLayout>(R.id.detail_view_series_container).visibility =
                    View.VISIBLE
                val params = (findViewById<ConstraintLayout>(R.id.player_view_series_container).layoutParams
                        as ConstraintLayout.LayoutParams)
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                // dp to px: with density 2.0, 270 dp gives 540 px; with density 2.75, it gives 742
                // px after truncation by toInt.
                params.height =
                    (playerHeightDp * applicationContext.resources.displayMetrics.density).toInt()
                findViewById<ConstraintLayout>(R.id.player_view_series_container).layoutParams = params
                findViewById<ConstraintLayout>(R.id.player_view_series_container).fitsSystemWindows =
                    true
                isFullscreen = false
            }
        }
    }

    /**
     * Shows the cover art and play overlay again over the player area. The image URL is the
     * BASE_URL string resource followed by the series' coverImage path.
     */
    fun bindSeriesDetails(series: Series) {
        findViewById<ImageView>(R.id.image_view_series_player_play).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.image_view_series_player_cover_art).visibility = View.VISIBLE
        AppUtils.loadImage(
            findViewById<ImageView>(R.id.image_view_series_player_cover_art),
            getString(R.string.BASE_URL) + series.coverImage,
            R.drawable.ic_launcher_background,
            R.drawable.ic_launcher_background)
        findViewById<TextView>(R.id.text_view_series_player_name).text = series.name
        findViewById<TextView>(R.id.text_view_series_player_description).text = series.description
    }

    /**
     * Only the "Filter" source releases the player and cancels the customer id; "PlayButton" and
     * "PreviewNextButton" keep the current player. In the Filter branch, the index found above is
     * replaced by 0, and playWhenReady keeps the player's last value.
     */
    fun playEpisode(season: Season, episode: Episode, source: String) {
        currentSeason = season
        currentEpisode = episode;
        episodes = season.episodes!!.toMutableList()

        for ((index, s) in currentSeason.episodes!!.withIndex()) {
            if (s.id == currentEpisode.id) {
                currentWindow = index
                AppUtils.log(
                    AppUtils.getTag(this)+ "Current Window: " + currentWindow)
            }
        }
        playbackPosition = 0L

        if (source == "Filter") {
            // Release any existing player instance.
            exoPlayer?.let {
                playbackPosition = 0L
                currentWindow = 0
                playWhenReady = exoPlayer!!.playWhenReady
                exoPlayer?.release()
                exoPlayer = null
            }
            cancelCustomerId()
        }
        bindSeriesDetails(currentSeries)
    }

    /**
     * Does nothing without a player. The plain event carries duration and position; the sticky one
     * is kept by EventBus for later subscribers and records series, season and episode ids, with 0
     * in its third slot.
     */
    fun postContinueWatching() {
        if (exoPlayer != null) {
            // Nothing is posted unless currentPosition is above -1. The same value is written onto
            // currentEpisode so the in-memory episode matches the event.
            if (exoPlayer?.currentPosition!! > -1) {
                currentEpisode.continueWatching = exoPlayer?.currentPosition!!
                EventBus.getDefault().post(
                    ContinueWatchingEvent(
                        "series",
                        currentEpisode.id,
                        exoPlayer?.duration!!,
                        exoPlayer?.currentPosition!!)
                )
                EventBus.getDefault().postSticky(SeriesContinueWatchingEvent(currentSeries.id, currentSeason.id, 0, currentEpisode.id))
            }
        }
    }

    /**
     * Needs newWindowIndex to be inside currentSeason.episodes. It differs from
     * changeEpisodeOnPrevNext only in the source string and log text; neither source releases the
     * player in playEpisode.
     */
    fun changeEpisodeOnPlay(newWindowIndex: Int) {
        setErrorVisible(false)
        isPreviewPending = false
        playEpisode(currentSeason, currentSeason.episodes!![newWindowIndex], "PlayButton")
        AppUtils.log(
            AppUtils.getTag(this)+
                    "Series Details changeSeriesOnPlay: ${currentSeason.name}\n${currentEpisode.name}")
        fetchCurrentEpisodeStream()
    }

    fun changeEpisodeOnPrevNext(newWindowIndex: Int) {
        setErrorVisible(false)
        isPreviewPending = false
        playEpisode(currentSeason, currentSeason.episodes!![newWindowIndex], "PreviewNextButton")
        AppUtils.log(
            AppUtils.getTag(this)+
                    "Series Details changeSeriesOnPrevNext: ${currentSeason.name}\n${currentEpisode.name}")
        fetchCurrentEpisodeStream()
    }

    fun showSystemBars() {
        // This assignment is overwritten by the next one, so only SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // stays set; on API 30 and up, the decor also fits system windows again.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_VISIBLE
                )
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(true)
        }
    }

    fun hideSystemBars() {
        // Immersive sticky hides the status and navigation bars, and a swipe shows them only for a
        // short time; on API 30 and up, the content is also laid out behind the system bars.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
        }
    }

    /**
     * Same events as postContinueWatching, but with values from the caller and no position check.
     * The given id goes into both events, while the season id comes from currentSeason.
     */
    fun updateContinueWatching(id: Int, duration: Long, continueWatching: Long) {
        currentEpisode.continueWatching = continueWatching
        EventBus.getDefault().post(
            ContinueWatchingEvent(
                "series",
                id,
                duration,
                continueWatching)
        )
        EventBus.getDefault().postSticky(SeriesContinueWatchingEvent(currentSeries.id, currentSeason.id, 0, id))
    }

    fun fetchCurrentEpisodeStream() {
        AppUtils.log(
            AppUtils.getTag(this)+ "Fetch Current Playing Series Season ${currentEpisode.name} - ${currentEpisode.id}"
        )
        // Requests the stream by episode id, with type "episode" and client "App"; the result
        // comes back through the streamResponse, error and isLoading observers.
        streamViewModel.fetchStream(
            StreamDataRequest(
                currentEpisode.id,
                "episode",
                "App"
            )
        )
    }

    companion object {
        const val INITIAL_ZERO = 0
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Changing the season only reloads the list; the spinner position must index seasons, as
        // it does because seasonNames follows the same order.
        parent!!.getItemAtPosition(position).toString()

        // Changing the season only swaps the list shown. The playing episode stays the same until
        // one is clicked, and while a player exists previous and next stay in its season.
        if (exoPlayer == null) currentSeason = seasons[position]
        episodes = seasons[position].episodes!! as MutableList<Episode>
        seriesPlayerSeasonEpisodeRecyclerViewAdapter.season = seasons[position]
        seriesPlayerSeasonEpisodeRecyclerViewAdapter.items = episodes
        seriesPlayerSeasonEpisodeRecyclerViewAdapter.notifyDataSetChanged()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * Stores position, window and playWhenReady before release, for onResume to check. The in-use
     * reporter and the customer id tasks are cancelled even when there is no player.
     */
    fun releasePlayer() {
        if (exoPlayer != null) {
            playbackPosition = exoPlayer?.currentPosition!!
            currentWindow = exoPlayer?.currentWindowIndex!!
            playWhenReady = exoPlayer!!.playWhenReady
            exoPlayer?.release()
            exoPlayer = null
        }
        mainHandler.removeCallbacks(inUseReporter)
        cancelCustomerId()
    }

    fun resumeOrStartPlayback() {
        // Three cases: a pending preview switches to the player's current window; a live player
        // saves progress and resumes; with no player, episode 0 of currentSeason starts, for
        // example after a "Filter" click released the player.
        if (isPreviewPending) {
            // This branch needs a live player, because its currentWindowIndex becomes both currentWindow
            // and the episode index.
            changeEpisodeOnPlay(exoPlayer!!.currentWindowIndex.also { currentWindow = it })
        } else if (exoPlayer != null) {
            AppUtils.log(
                AppUtils.getTag(this)+
                        " Current Duration: " + currentEpisode.id + " - " + exoPlayer!!.duration + " - " + exoPlayer!!.currentPosition
            )
            updateContinueWatching(currentEpisode.id, exoPlayer?.duration!!, exoPlayer?.currentPosition!!)
            playWhenReady = true
            exoPlayer!!.setPlayWhenReady(playWhenReady)
            // prepare is called again on the existing player after resuming play.
            exoPlayer?.prepare()
        } else {
            currentWindow = 0
            changeEpisodeOnPlay(0)
        }
    }

    fun cancelCustomerId() {
        // Nothing is cleared until scheduleCustomerId has run once, because both tasks are
        // created together there.
        if (showCustomerIdRunnable != null && hideCustomerIdRunnable != null) {
            customerIdShowHandler.removeCallbacks(showCustomerIdRunnable!!)
            customerIdRepeatHandler.removeCallbacks(showCustomerIdRunnable!!)
            customerIdHideHandler.removeCallbacks(hideCustomerIdRunnable!!)
            customerIdText!!.visibility = View.GONE
        }
    }

    // Shows or hides the error container.
    fun setErrorVisible(show: Boolean) {
        if (show) {
            errorContainer!!.visibility = View.VISIBLE
        } else {
            errorContainer!!.visibility = View.GONE
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // The base context is wrapped by ViewPump, so its inflation interceptors apply to every
        // view this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase!!))
    }
}
