/*
 * Plays the episodes of one season's parts in an ExoPlayer-based screen, where a spinner picks
 * which part's episodes fill the list below the player. onCreate reads the series and season from
 * the intent, selects the first part and its first episode, fills the spinner and list, and hands
 * the player controls and LiveData observers to helper classes built with this activity. Changing
 * episode goes through playEpisode, which updates currentPart, currentEpisode and
 * currentWindowIndex, and then fetchCurrentEpisodeStream asks streamViewModel for that episode's
 * stream. Position, window index and playWhenReady live in fields so releasePlayer can store them
 * and onResume can re-fetch. Watch progress leaves the screen as EventBus events, and the
 * customer-id overlay is timed by main-looper handlers whose runnables scheduleCustomerId creates
 * and cancelCustomerId removes.
 */
package com.zalmedex.viatv.ott.ui.dashboard.series

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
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
import com.zalmedex.viatv.ott.data.response.Part
import com.zalmedex.viatv.ott.data.response.Season
import com.zalmedex.viatv.ott.data.response.Series

import io.github.inflationx.viewpump.ViewPumpContextWrapper
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject

import java.util.ArrayList
import java.util.Random

import app.ott.ui.adapter.PartEpisodeAdapter
import app.ui.base.AppUtils
import app.base.setupVerticalLayout
import app.series.player.PartCustomerIdShowTask
import app.series.player.PartCustomerIdHideTask
import app.series.player.PartFullscreenToggleListener
import app.series.player.PartPrevEpisodeListener
import app.series.player.PartNextEpisodeListener
import app.series.player.PartCoverPlayClickListener
import app.series.player.PartPauseClickListener
import app.series.player.PartBackClickListener
import app.series.player.PartPlayClickListener
import app.series.player.PartInUseReporter
import app.viewmodel.ProfileViewModel
import app.viewmodel.StreamViewModel
import app.viewmodel.CommonDatabaseViewModel

/**
 * State is kept in non-private fields and methods, and every control listener and observer below
 * is constructed with this activity as its argument; only the spinner callback is implemented
 * here.
 */
@Suppress("SameParameterValue")
class SeriesPartPlayerActivity : BaseActivity(), AdapterView.OnItemSelectedListener {

    companion object {
        // Index of the part, episode and spinner entry selected on start
        const val defaultIndex = 0
    }

    override fun getLayoutId() = R.layout.activity_series_part_player

    lateinit var playerView: PlayerView
    /**
     * Null whenever no player exists; releasePlayer and playEpisode with type "Filter" set it back
     * to null, and saveContinueWatching does nothing while it is null.
     */
    var exoPlayer: SimpleExoPlayer? = null
    lateinit var progressBar: ProgressBar
    lateinit var customerIdText: TextView

    lateinit var errorContainer: androidx.constraintlayout.widget.ConstraintLayout
    lateinit var errorIconView: ImageView
    lateinit var errorNameText: TextView
    lateinit var errorMessageText: TextView
    lateinit var errorCodeText: TextView

    lateinit var categoryFilterSpinner: Spinner
    lateinit var recyclerViewSeriesPlayerEpisode: RecyclerView

    /**
     * Index of currentEpisode within currentEpisodes, recomputed by playEpisode; releasePlayer
     * overwrites it with the player's own window index.
     */
    var currentWindowIndex = defaultIndex
    /**
     * Stored from the player in releasePlayer and reset to 0 by playEpisode; onResume re-fetches
     * the stream only when no player exists and this is above 0.
     */
    var playbackPositionMs = 0L
    var isFullscreen = false
    /**
     * When true, resumePlayback plays the player's current window instead of resuming;
     * playEpisodeAt and playPrevNextEpisode set it false.
     */
    var isPreviewNavigation = false

    /**
     * Only the series id is used, in the sticky SeriesContinueWatchingEvent.
     */
    lateinit var currentSeries: Series
    lateinit var currentSeason: Season
    lateinit var currentPart: Part
    lateinit var currentEpisode: Episode

    lateinit var seriesPlayerPartEpisodeRecyclerViewAdapter: PartEpisodeAdapter

    var showCustomerIdRunnable: Runnable? = null
    var hideCustomerIdRunnable: Runnable? = null
    var profileId: Int = 0

    var isNextReportSkipped = true
    var userId = ""

    // Height of the player container in portrait mode, in dp
    var playerHeightDp = 270

    /**
     * Copied from the player in releasePlayer and playEpisode, set false before an episode click
     * switches episodes, and set true when resumePlayback resumes.
     */
    var playWhenReady = true

    /**
     * Copy of the season's parts in the same order as partNames, so a spinner position is also an
     * index into this list.
     */
    var parts = mutableListOf<Part>()
    val partNames: ArrayList<String> = ArrayList()

    var currentEpisodes = mutableListOf<Episode>()

    val playerViewModel: CommonDatabaseViewModel by inject()
    val streamViewModel: StreamViewModel by inject()
    val profileViewModel: ProfileViewModel by inject()

    val random = Random()

    /**
     * 300000 ms is five minutes; 5000 ms is five seconds.
     */
    val inUseReportIntervalMs = 300000L
    val customerIdIntervalMs = 300000L
    val customerIdVisibleMs = 5000L
    /**
     * All four handlers run on the main looper, so posted runnables may touch views;
     * removeCallbacks only clears the queue of the handler it is called on, which is why
     * cancelCustomerId calls it on each handler.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val customerIdShowHandler = Handler(Looper.getMainLooper())
    val customerIdRepeatHandler = Handler(Looper.getMainLooper())
    val customerIdHideHandler = Handler(Looper.getMainLooper())

    /**
     * Built during field initialization with this activity; releasePlayer removes it from
     * mainHandler.
     */
    val inUseReporter = PartInUseReporter(this)


    override fun attachBaseContext(newBase: Context?) {
        // The non-null assertion throws if the system passes a null context.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase!!))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Marks the window secure so its content is kept out of screenshots and non-secure
        // displays; it is done before super.onCreate, ahead of all other setup.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        super.onCreate(savedInstanceState)

        // The loaded user and active profile arrive later through the observers attached to
        // playerViewModel at the end of onCreate.
        playerViewModel.loadUser()
        playerViewModel.loadProfileActive()


        playerView = findViewById(R.id.player_view_series)
        progressBar = findViewById(R.id.progress_bar_series_player)
        customerIdText = findViewById(R.id.text_view_series_player_customer_id)
        errorContainer = findViewById(R.id.series_error_container)
        errorIconView = findViewById(R.id.image_view_series_player_error_icon)
        errorNameText = findViewById(R.id.text_view_series_player_error_name)
        errorMessageText = findViewById(R.id.text_view_series_player_error_message)
        errorCodeText = findViewById(R.id.text_view_series_player_error_code)

        categoryFilterSpinner = findViewById(R.id.spinner_series_player_category_filter)
        recyclerViewSeriesPlayerEpisode = findViewById(R.id.recycler_view_series_player_episode)

        val rootView = findViewById<ConstraintLayout>(R.id.root_series_player)
        AppUtils.setKeyboardVisible(rootView, this, false)

        // The series extra is required; its id goes with each saved episode position
        currentSeries = intent.getParcelableExtra<Series>("currentSeries")!!
        // Both extras are required; a missing one, or a season whose parts list is null, throws
        // here or on the next lines.
        currentSeason = intent.getParcelableExtra("currentSeason")!!

        parts = mutableListOf(*currentSeason.parts!!.toTypedArray())



        for (part in currentSeason.parts!!){
            // Strips the season name and one space from the front of each part name, so season
            // "Season 1" with part "Season 1 Part A" shows "Part A"; a name without that prefix
            // stays unchanged.
            partNames.add(part.name.removePrefix(currentSeason.name + " "))
            AppUtils.log("${AppUtils.getTag(this)}Current partList: ${partNames.size}")
        }

        // Index 0 of both lists, so an empty parts list or an empty first part throws
        // IndexOutOfBoundsException.
        currentPart = parts[defaultIndex]
        currentEpisode = currentPart.episodes!![defaultIndex]

        currentEpisodes = mutableListOf(*currentPart.episodes!!.toTypedArray())
        // Finds the index of currentEpisode by id; with episode ids [7, 8, 9] and currentEpisode 7
        // the index is 0, and with duplicate ids the last match wins.
        currentEpisodes.forEachIndexed { index, episode ->
            if(episode.id == currentEpisode.id) {
                currentWindowIndex = index
                AppUtils.log("${AppUtils.getTag(this)}Current Window: $currentWindowIndex")
            }
        }
        playbackPositionMs = 0L

        bindSeasonHeader(currentSeason)

        // Spinner entries come from partNames, so selecting position n in onItemSelected means
        // parts[n].
        categoryFilterSpinner.onItemSelectedListener = this
        val adapter = ArrayAdapter(this, R.layout.item_series_category_filter, partNames)
        adapter.setDropDownViewResource(R.layout.item_series_category_filter_dropdown)
        categoryFilterSpinner.adapter = adapter
        categoryFilterSpinner.setSelection(defaultIndex)


        // Clicking an episode in the list plays it
        seriesPlayerPartEpisodeRecyclerViewAdapter = PartEpisodeAdapter(this, currentPart) { part, episode ->
            AppUtils.log("${AppUtils.getTag(this)}Play: Click Series - ${episode.id} - ${episode.name}, Profile - $profileId")
            // Reports the clicked episode as in use for this profile with the reason "click".
            profileViewModel.loadProfileDataInUse(ProfileDataInUseDataRequest(episode.id, "episode", profileId, "click"))

            // Progress must be saved before playEpisode replaces currentEpisode, or the position
            // would be stored under the new episode.
            saveContinueWatching()
            exoPlayer?.let {
                // The old player is paused first; the "Filter" type passed to playEpisode then
                // releases it and cancels the customer-id tasks.
                playWhenReady = false
                it.setPlayWhenReady(playWhenReady)
            }
            playEpisode(part, episode, "Filter")
            AppUtils.log("${AppUtils.getTag(this)}Series Details: ${part.name}\n${episode.name}")
            // Runs after playEpisode so the request uses the newly chosen episode.
            fetchCurrentEpisodeStream()
        }

        seriesPlayerPartEpisodeRecyclerViewAdapter.items = currentEpisodes

        recyclerViewSeriesPlayerEpisode.isNestedScrollingEnabled = true
        recyclerViewSeriesPlayerEpisode.setupVerticalLayout(recyclerViewSeriesPlayerEpisode.context, false, 0, 0, 30, 1)
        recyclerViewSeriesPlayerEpisode.adapter = seriesPlayerPartEpisodeRecyclerViewAdapter

        findViewById<ImageView>(R.id.image_view_series_player_back).setOnClickListener(
            PartBackClickListener(this)
        )
        findViewById<ImageView>(R.id.image_view_series_player_play).setOnClickListener(
            PartCoverPlayClickListener(this)
        )

        findViewById<ImageButton>(R.id.exo_fullscreen).setOnClickListener(
            PartFullscreenToggleListener(
                this
            )
        )

        findViewById<ImageButton>(R.id.exo_prev).setOnClickListener(PartPrevEpisodeListener(this))
        findViewById<ImageButton>(R.id.exo_next).setOnClickListener(PartNextEpisodeListener(this))
        findViewById<ImageButton>(R.id.exo_play).setOnClickListener(PartPlayClickListener(this))
        findViewById<ImageButton>(R.id.exo_pause).setOnClickListener(PartPauseClickListener(this))


        // Each observer gets an integer that differs for each LiveData of the same view model,
        // plus this activity.
        playerViewModel.profile.observe(this, PartPlayerSessionObserver(0, this))
        playerViewModel.user.observe(this, PartPlayerSessionObserver(1, this))

        streamViewModel.streamResponse.observe(
            this,
            PartPlayerStreamObserver(0, this)
        )
        streamViewModel.error.observe(this, PartPlayerStreamObserver(1, this))
        streamViewModel.isLoading.observe(this, PartPlayerStreamObserver(2, this))

        profileViewModel.profileDataInUse.observe(this, PartPlayerProfileObserver(0, this))
        profileViewModel.error.observe(this, PartPlayerProfileObserver(1, this))
        profileViewModel.loading.observe(this, PartPlayerProfileObserver(2, this))
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // saveContinueWatching needs a live player; when none exists nothing is posted.
        saveContinueWatching()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // On first start the position is 0, so no fetch happens here; after releasePlayer has
        // stored a position, coming back re-requests the stream.
        if ((exoPlayer == null && playbackPositionMs > 0L)) {
            fetchCurrentEpisodeStream()
        }
    }

    override fun onPause() {
        super.onPause()
        // Up to API 23 the player is released in onPause, above it in onStop, since from API 24 an
        // activity can stay visible in multi-window while paused.
        if (Util.SDK_INT <= 23) {
            exoPlayer?.let {
                saveContinueWatching()

                releasePlayer()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            exoPlayer?.let {
                saveContinueWatching()

                releasePlayer()
            }
        }
    }


    /**
     * Landscape hides the detail area and stretches the player container to the whole screen;
     * portrait restores the details and a fixed player height.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            findViewById<ImageButton>(R.id.exo_fullscreen).setImageDrawable(
                getDrawable(R.drawable.fullscreen_exit)
            )
            hideSystemUi()
            findViewById<ConstraintLayout>(R.id.detail_view_series_container).visibility = View.GONE
            // The cast requires the player container's parent to be a ConstraintLayout; any other
            // parent throws ClassCastException.
            val cl =
                findViewById<ConstraintLayout>(R.id.player_view_series_container).layoutParams as ConstraintLayout.LayoutParams
            cl.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            cl.height = ConstraintLayout.LayoutParams.MATCH_PARENT
            findViewById<ConstraintLayout>(R.id.player_view_series_container).layoutParams = cl
            findViewById<ConstraintLayout>(R.id.player_view_series_container).fitsSystemWindows =
                false
            isFullscreen = true
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            findViewById<ImageButton>(R.id.exo_fullscreen).setImageDrawable(
                getDrawable(R.drawable.fullscreen)
            )
            showSystemUi()
            findViewById<ConstraintLayout>(R.id.detail_view_series_container).visibility =
                View.VISIBLE
            val cl =
                findViewById<ConstraintLayout>(R.id.player_view_series_container).layoutParams as ConstraintLayout.LayoutParams
            cl.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            // Converts playerHeightDp to pixels: 270 dp at density 2.0 gives 540 px.
            cl.height = (playerHeightDp * applicationContext.resources.displayMetrics.density).toInt()
            findViewById<ConstraintLayout>(R.id.player_view_series_container).layoutParams = cl
            findViewById<ConstraintLayout>(R.id.player_view_series_container).fitsSystemWindows = true
            isFullscreen = false
        }
    }

    /**
     * Stores playWhenReady, position and window index before release so the same point can be
     * requested again; setting exoPlayer to null is what onResume and saveContinueWatching test.
     */
    fun releasePlayer() {
        exoPlayer?.let {
            playWhenReady = it.playWhenReady
            playbackPositionMs = it.currentPosition
            currentWindowIndex = it.currentWindowIndex
            it.release()
            exoPlayer = null
        }
        // Stops further runs of inUseReporter even when there was no player to release.
        mainHandler.removeCallbacks(inUseReporter)
        cancelCustomerId()
    }

    /**
     * Uses whatever currentEpisode holds, so callers set it first; the answer arrives through the
     * streamViewModel observers.
     */
    fun fetchCurrentEpisodeStream() {
        AppUtils.log("${AppUtils.getTag(this)}Fetch Current Playing Series Part ${currentEpisode.name} - ${currentEpisode.id}")
        streamViewModel.fetchStream(StreamDataRequest(currentEpisode.id, "episode", "App"))
    }

    /**
     * Writes the position into currentEpisode, posts a plain event with duration and position, and
     * posts a sticky event with the series, season, part and episode ids so a subscriber that
     * registers later still receives the latest one.
     */
    fun saveContinueWatching() {
        exoPlayer?.let {
            if (it.currentPosition > -1L) {
                currentEpisode.continueWatching = exoPlayer!!.currentPosition
                EventBus.getDefault().post(
                    ContinueWatchingEvent(
                        "series",
                        currentEpisode.id,
                        exoPlayer!!.duration,
                        exoPlayer!!.currentPosition
                    )
                )
                EventBus.getDefault().postSticky(SeriesContinueWatchingEvent(currentSeries.id, currentSeason.id, currentPart.id, currentEpisode.id))
            }
        }
    }

    /**
     * Does the same as saveContinueWatching but with values supplied by the caller instead of read
     * from the player; the sticky event uses currentPart even though the episode id is passed in.
     */
    fun postContinueWatching(id: Int, duration: Long, continueWatching: Long) {
        currentEpisode.continueWatching = continueWatching

        EventBus.getDefault().post(
            ContinueWatchingEvent(
                "series", id, duration, continueWatching
            )
        )
        EventBus.getDefault().postSticky(SeriesContinueWatchingEvent(currentSeries.id, currentSeason.id, currentPart.id, id))
    }

    /**
     * Copies the part's episodes and finds the new episode's index; with ids [11, 12, 13] and
     * episode 13 the index becomes 2. Only the "Filter" type releases an existing player, and
     * there the index is set to defaultIndex; other types keep the player.
     */
    fun playEpisode(part: Part, episode: Episode, type: String) {
        currentPart = part
        currentEpisode = episode

        currentEpisodes = mutableListOf(*currentPart.episodes!!.toTypedArray())
        currentEpisodes.forEachIndexed { index, episode ->
            if(episode.id == currentEpisode.id) {
                currentWindowIndex = index
                AppUtils.log("${AppUtils.getTag(this)}Current Window: $currentWindowIndex")
            }
        }
        playbackPositionMs = 0L
        if(type == "Filter") {
            exoPlayer?.let {
                playbackPositionMs = 0L
                currentWindowIndex = defaultIndex
                playWhenReady = it.playWhenReady
                it.release()
                exoPlayer = null
            }
            cancelCustomerId()
        }
        // Shows the cover art and play button again for the new episode.
        bindSeasonHeader(currentSeason)
    }

    /**
     * Indexes into currentPart's episodes, so an index outside that list throws; this and
     * playPrevNextEpisode differ only in the type string and the log text.
     */
    fun playEpisodeAt(index: Int) {
        setErrorVisible(false)
        isPreviewNavigation = false
        val part = currentPart
        val episode = part.episodes!![index]
        playEpisode(part, episode, "PlayButton")
        AppUtils.log("${AppUtils.getTag(this)}Series Details changeSeriesOnPlay: ${part.name}\n${episode.name}")
        fetchCurrentEpisodeStream()
    }

    fun playPrevNextEpisode(index: Int) {
        setErrorVisible(false)
        isPreviewNavigation = false
        val part = currentPart
        val episode = part.episodes!![index]
        playEpisode(part, episode, "PreviewNextButton")
        AppUtils.log("${AppUtils.getTag(this)}Series Details changeSeriesOnPrevNext: ${part.name}\n${episode.name}")
        fetchCurrentEpisodeStream()
    }

    fun scheduleCustomerId() {
        // Each call replaces both references, so cancelCustomerId can only remove the most
        // recently created pair.
        hideCustomerIdRunnable = PartCustomerIdHideTask(customerIdText, this)
        showCustomerIdRunnable = PartCustomerIdShowTask(customerIdText, this)

        // Only showCustomerIdRunnable is posted here, after 300000 ms (5 minutes).
        customerIdShowHandler.postDelayed(showCustomerIdRunnable!!, customerIdIntervalMs)
    }

    fun cancelCustomerId() {
        // Nothing is removed unless scheduleCustomerId has run, since both runnables must be
        // non-null.
        showCustomerIdRunnable?.let {
            hideCustomerIdRunnable?.let {
                customerIdShowHandler.removeCallbacks(showCustomerIdRunnable!!)
                customerIdRepeatHandler.removeCallbacks(showCustomerIdRunnable!!)
                customerIdHideHandler.removeCallbacks(hideCustomerIdRunnable!!)

                customerIdText.visibility = View.GONE
            }
        }
    }

    /**
     * Returns the decor to fitting system windows on API 30 and above, undoing hideSystemUi.
     */
    fun showSystemUi() {

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        window.decorView.systemUiVisibility=View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(true)
        }
    }

    @Suppress("DEPRECATION")
    fun hideSystemUi() {
        val currentVersion = Build.VERSION.SDK_INT

        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)


        if (currentVersion >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
        }
    }

    /**
     * Three cases: preview navigation plays the player's current window of currentPart, which
     * needs a player; an existing player reports progress and resumes; with no player the first
     * episode of currentPart is played and its stream fetched.
     */
    fun resumePlayback() {
        if (isPreviewNavigation) {
            currentWindowIndex = exoPlayer!!.currentWindowIndex
            playEpisodeAt(currentWindowIndex)
        } else {
            exoPlayer?.let {
                val refId = currentEpisode.id
                val contentDuration = it.duration
                val continueWatching = it.currentPosition
                AppUtils.log("${AppUtils.getTag(this)} Current Duration: $refId - $contentDuration - $continueWatching")

                postContinueWatching(refId, contentDuration, continueWatching)

                playWhenReady = true
                it.setPlayWhenReady(playWhenReady)
                // prepare is called again on the existing player after playWhenReady is set.
                it.prepare()

            } ?: kotlin.run {
                currentWindowIndex = defaultIndex

                playEpisodeAt(currentWindowIndex)
            }
        }
    }

    fun setErrorVisible(visible: Boolean) {
        errorContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Refreshes the episode list for the chosen part. If part 0 is playing and part 1 is chosen,
     * the list shows part 1 while currentPart stays part 0.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        parent!!.getItemAtPosition(position).toString()

        // While a player exists, previous and next stay in the part that plays.
        if (exoPlayer == null) currentPart = parts[position]

        // The list is the part's own episodes list, not a copy as in onCreate and playEpisode.
        currentEpisodes = parts[position].episodes!! as MutableList<Episode>

        seriesPlayerPartEpisodeRecyclerViewAdapter.part = parts[position]
        seriesPlayerPartEpisodeRecyclerViewAdapter.items = currentEpisodes
        // New Episodes available for the current Spinner / Filter selection
        seriesPlayerPartEpisodeRecyclerViewAdapter.notifyDataSetChanged()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    fun bindSeasonHeader(season: Season) {
        findViewById<ImageView>(R.id.image_view_series_player_play).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.image_view_series_player_cover_art).visibility = View.VISIBLE

        // The image URL is the BASE_URL string followed by the season's cover path, with the same
        // drawable as placeholder and error image.
        AppUtils.loadImage(
            findViewById(R.id.image_view_series_player_cover_art),
            getString(R.string.BASE_URL) + season.coverImage,
            R.drawable.ic_launcher_background,
            R.drawable.ic_launcher_background
        )

        findViewById<TextView>(R.id.text_view_series_player_name).text = season.name
        findViewById<TextView>(R.id.text_view_series_player_description).text = season.description
    }
}
