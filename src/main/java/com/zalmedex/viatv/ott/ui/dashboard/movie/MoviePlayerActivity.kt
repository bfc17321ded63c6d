/*
 * Plays one movie from a category in an ExoPlayer view, with its details and a shuffled list of
 * the category's other movies shown below the player. onCreate reads the movie and category from
 * the intent, builds the recommendation list and registers LiveData observers. Playback begins by
 * asking StreamViewModel for the current movie's stream. Tapping a recommendation saves the old
 * movie's progress, releases the player and swaps currentMovie, so the next stream request targets
 * the new movie. Progress is written back onto currentMovie and posted on EventBus, and the player
 * is released in onPause or onStop depending on API level.
 */
package com.zalmedex.viatv.ott.ui.dashboard.movie

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.zalmedex.viatv.ott.R
import app.ott.ui.adapter.MoviePlayerAdapter
import app.movie.ui.BackButtonClickListener
import app.movie.ui.MovieFullscreenToggle
import app.movie.ui.MovieProfileUsageReporter
import app.movie.ui.PlayerControlsClickListener
import app.movie.ui.PlayerOverlayClickListener
import app.movie.ui.PlayerSurfaceClickListener
import app.movie.ui.PlayerToggleClickListener
import app.movie.ui.TrailerClickListener
import com.zalmedex.viatv.ott.base.BaseActivity
import com.zalmedex.viatv.ott.data.event.ContinueWatchingEvent
import com.zalmedex.viatv.ott.data.request.ProfileDataInUseDataRequest
import com.zalmedex.viatv.ott.data.request.StreamDataRequest
import com.zalmedex.viatv.ott.data.response.Movie
import com.zalmedex.viatv.ott.data.response.MovieCategory
import app.ui.base.AppUtils
import app.viewmodel.CommonDatabaseViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.StreamViewModel
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.util.Random
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject

/**
 * Most state is public so that the click listeners and observers constructed with this activity
 * can read and change it.
 */
class MoviePlayerActivity() : BaseActivity() {

    // Player components
    lateinit var playerView: PlayerView
    /**
     * Null while no player exists; togglePlayPause and saveWatchProgress branch on this before
     * touching the player.
     */
    var player: SimpleExoPlayer? = null
    lateinit var progressBar: ProgressBar
    lateinit var customerIdView: TextView

    // Error display components
    lateinit var errorContainer: ConstraintLayout
    lateinit var imageViewErrorLogo: ImageView
    lateinit var textViewErrorTitle: TextView
    lateinit var textViewErrorMessage: TextView
    lateinit var textViewErrorCode: TextView

    // Movie data
    var currentWindowIndex = 0
    /**
     * Position in milliseconds; a value above zero makes onResume request the stream again.
     */
    var continueWatchingPosition = 0L
    var playWhenReady = true
    /**
     * Set only in onConfigurationChanged: true after a landscape change, false after a portrait
     * one.
     */
    var isFullscreen = false
    /**
     * togglePlayPause treats true here the same as a null player and resets it to false before
     * requesting a new stream.
     */
    var isPlayerReleased = false
    lateinit var currentCategory: MovieCategory
    lateinit var currentMovie: Movie
    lateinit var moviePlayerRecyclerViewAdapter: MoviePlayerAdapter
    /**
     * Always excludes currentMovie and is in random order; the adapter shows this list.
     */
    var recommendedMovies: List<Movie> = mutableListOf()
    lateinit var recyclerHeaderView: TextView
    lateinit var recyclerView: RecyclerView
    /**
     * Starts at 0 and is sent as the profile in click reports.
     */
    var profileId: Int = 0
    var userId = ""

    /**
     * Portrait player height in dp, converted to pixels in onConfigurationChanged.
     */
    var playerHeightDp = 270
    var autoPlayEnabled = true

    // ViewModels
    val playbackViewModel: CommonDatabaseViewModel by inject()
    val streamViewModel: StreamViewModel by inject()
    val profileViewModel: ProfileViewModel by inject()

    val random = Random()

    // Handlers and runnables
    val playbackHandler = Handler(Looper.getMainLooper())
    /**
     * cancelCustomerId removes the same show runnable from this handler and from
     * customerIdShowHandler.
     */
    val customerIdFirstShowHandler = Handler(Looper.getMainLooper())
    val customerIdShowHandler = Handler(Looper.getMainLooper())

    val customerIdHideHandler = Handler(Looper.getMainLooper())
    var customerIdShowRunnable: Runnable? = null
    var customerIdHideRunnable: Runnable? = null

    /**
     * releasePlayer removes callbacks by this instance, so it must stay the single object that is
     * posted to playbackHandler.
     */
    val profileUsageReporter: Runnable = MovieProfileUsageReporter(this)

    // Constants
    val profileReportDelay = TimeUnit.MINUTES.toMillis(5)
    /**
     * 300000 ms between customer id overlay appearances.
     */
    val customerIdIntervalMs = TimeUnit.MINUTES.toMillis(5)
    /**
     * The overlay stays visible for 5000 ms.
     */
    val customerIdVisibleMs = TimeUnit.SECONDS.toMillis(5)

    companion object {
        // Window index restored whenever playback is restarted or a new movie is chosen.
        private const val DEFAULT_INDEX = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_movie_player
    }

    /**
     * Removes the current movie from the list and shuffles remaining movies
     */
    fun filterAndShuffleMovies(movies: List<Movie>, currentMovieId: Int): List<Movie> {
        // Every entry with the current id is dropped, duplicates included. For example, ids [3, 7,
        // 9] with current id 7 give [3, 9]; an empty input gives an empty list.
        val filteredMovies = movies.filterNot { it.id == currentMovieId }
        AppUtils.log("${AppUtils.getTag(this)}Searched Items channelsFilteredBySearchKey: ${filteredMovies.size}")
        // shuffled() returns a new list, so the category's own list keeps its order.
        return filteredMovies.shuffled()
    }


    /**
     * Starts playback, requesting the stream again when there is no player
     */
    fun togglePlayPause() {
        // Without a live player, the stream is fetched again from window 0 and any error view is
        // hidden.
        if (isPlayerReleased || player == null) {
            currentWindowIndex = DEFAULT_INDEX
            setErrorVisible(false)
            // Reinitialize the player
            isPlayerReleased = false
            requestStreamUrl()
        } else {
            // Progress is saved before prepare(), so the stored position is the one from before
            // the restart.
            saveWatchProgress()
            playWhenReady = true
            player!!.setPlayWhenReady(playWhenReady)
            player!!.prepare()
        }
    }

    /**
     * Shows movie details in the UI
     */
    fun showMovieDetails(movie: Movie) {
        // Show movie details UI
        findViewById<ImageView>(R.id.image_view_movie_player_play).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.image_view_movie_player_cover_art).visibility = View.VISIBLE
        // The image URL is the BASE_URL string resource followed by cover_image; the launcher
        // background drawable serves as both placeholder and error image.
        AppUtils.loadImage(
            findViewById<ImageView>(R.id.image_view_movie_player_cover_art),
            getString(R.string.BASE_URL) + movie.cover_image,
            R.drawable.ic_launcher_background,
            R.drawable.ic_launcher_background
        )
        findViewById<TextView>(R.id.text_view_movie_player_name).text = movie.name
        findViewById<TextView>(R.id.text_view_movie_player_description).text = movie.description
    }

    override fun onBackPressed() {
        // Progress is saved after super.onBackPressed() has run.
        super.onBackPressed()
        saveWatchProgress()
    }

    /**
     * Only landscape and portrait are handled; any other orientation value leaves the layout as it
     * is.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Update the button image based on orientation
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape mode
            val fullscreenButton = findViewById<ImageButton>(R.id.exo_fullscreen)
            // In landscape the button shows the exit icon, because the player is now fullscreen.
            fullscreenButton.setImageDrawable(getDrawable(R.drawable.fullscreen_exit))

            hideSystemUi()

            // Set fullscreen size
            findViewById<ConstraintLayout>(R.id.detail_view_movie_container).visibility = View.GONE

           // The details and the recommendations are hidden, so the player container can fill the
           // screen.
           findViewById<RecyclerView>(R.id.recycler_view_movie_player).visibility = View.GONE

            findViewById<ConstraintLayout>(R.id.player_view_movie_container).layoutParams =
                (findViewById<ConstraintLayout>(R.id.player_view_movie_container).layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }

            // Without this, system window insets would pad the fullscreen player.
            findViewById<ConstraintLayout>(R.id.player_view_movie_container).fitsSystemWindows = false

            isFullscreen = true

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

            // Portrait mode
            val fullscreenButton = findViewById<ImageButton>(R.id.exo_fullscreen)
            fullscreenButton.setImageDrawable(getDrawable(R.drawable.fullscreen))

            showSystemUi()

            findViewById<ConstraintLayout>(R.id.detail_view_movie_container).visibility = View.VISIBLE

            findViewById<RecyclerView>(R.id.recycler_view_movie_player).visibility = View.VISIBLE

            findViewById<ConstraintLayout>(R.id.player_view_movie_container).layoutParams =
                (findViewById<ConstraintLayout>(R.id.player_view_movie_container).layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    // dp to pixels: with density 2.0, 270 * 2.0 gives 540 px; with density 1.5 it
                    // gives 405 px.
                    height = (playerHeightDp * applicationContext.resources.displayMetrics.density).toInt()
                }

            findViewById<ConstraintLayout>(R.id.player_view_movie_container).fitsSystemWindows = true

            isFullscreen = false
        }
    }



    /**
     * Views are looked up only after super.onCreate, and the click handler below depends on the
     * fields set here.
     */
    override fun onCreate (savedInstanceState: Bundle?) {

        // FLAG_SECURE is set before any content appears, so the window cannot be captured in
        // screenshots or shown on insecure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        super.onCreate(savedInstanceState)

        // Their results arrive through the user and profile observers registered at the end of
        // this method.
        playbackViewModel.loadUser()
        playbackViewModel.loadProfileActive()

        // Initialize UI components
        playerView = findViewById(R.id.player_view_movie)
        progressBar = findViewById(R.id.progress_bar_movie_player)
        customerIdView = findViewById(R.id.text_view_movie_player_customer_id)
        errorContainer = findViewById(R.id.movie_error_container)
        imageViewErrorLogo = findViewById(R.id.image_view_movie_player_error_icon)
        textViewErrorTitle = findViewById(R.id.text_view_movie_player_error_name)
        textViewErrorMessage = findViewById(R.id.text_view_movie_player_error_message)
        textViewErrorCode = findViewById(R.id.text_view_movie_player_error_code)
        recyclerHeaderView = findViewById(R.id.text_view_movie_player_recycler_view_header)
        recyclerView = findViewById(R.id.recycler_view_movie_player)


        val customerContainer = findViewById<ConstraintLayout>(R.id.root_movie_player)
        // Keeps the soft keyboard hidden for the root layout.
        AppUtils.setKeyboardVisible(customerContainer, this, false)


        // Get current movie from intent
        currentCategory = intent.getParcelableExtra<MovieCategory>("currentCategory")!!
        // Both extras are required: a missing "currentCategory" or "currentMovie" throws a
        // NullPointerException here.
        currentMovie = intent.getParcelableExtra<Movie>("currentMovie")!!

        // Update movie lists
        recommendedMovies =
            filterAndShuffleMovies(movies = currentCategory.movie, currentMovieId = currentMovie.id)

        // Playback starts at the first window. The next statement keeps stored progress only when
        // it is positive: -1 or 0 becomes 0L, while 90000 stays 90000.
        currentWindowIndex = DEFAULT_INDEX

        // Load previous watch progress if available
        continueWatchingPosition = currentMovie.continueWatching.takeIf { it > 0 } ?: 0L

        // Display movie information
        showMovieDetails(currentMovie)
        // The header is hidden when the category contains no other movie.
        if (recommendedMovies.isNotEmpty()) {
            recyclerHeaderView.visibility = View.VISIBLE
        } else {
            recyclerHeaderView.visibility = View.GONE
        }


        // The click is reported for the tapped movie. The click handler saves and pauses while
        // currentMovie still refers to the old movie, so the saved progress belongs to it.
        moviePlayerRecyclerViewAdapter = MoviePlayerAdapter(
            this,
            currentCategory,
            { category, movie ->
                AppUtils.log(
                    "${AppUtils.getTag(this@MoviePlayerActivity)}Play: Click Movie - ${movie.id} - ${movie.name}, Profile - ${profileId}"
                )
                // A "movie" click is reported for the tapped movie with the current profileId.
                profileViewModel.loadProfileDataInUse(
                    ProfileDataInUseDataRequest(
                        id = movie.id,
                        type = "movie",
                        profile = profileId,
                        event = "click"
                    )
                )

                // Save existing progress before switching
                saveWatchProgress()

                // Pause the current player
                player?.apply {
                    // The activity's playWhenReady is set too, so the player and this state agree
                    // until the release below.
                    this@MoviePlayerActivity.playWhenReady = false
                    setPlayWhenReady(this@MoviePlayerActivity.playWhenReady)
                }

                // Update with new content immediately
                currentCategory = category
                // From here on, saveWatchProgress and requestStreamUrl refer to the tapped movie.
                currentMovie = movie

                // Update movie lists
                recommendedMovies = filterAndShuffleMovies(movies = currentCategory.movie, currentMovieId = currentMovie.id)

                // Release the current player so the new movie is fetched
                if ("Recommendation" == "Recommendation") {
                    // Both literals are equal, so this block runs on every click. Position is
                    // reset to 0L, so onResume does not request the stream again until playback is
                    // started.
                    player?.let {
                        continueWatchingPosition = 0L
                        currentWindowIndex = DEFAULT_INDEX
                        playWhenReady = it.playWhenReady
                        // release() comes after the state reads, and the reference is then cleared
                        // so no released player is reused.
                        it.release()
                        player = null
                    }

                    // Cancel any scheduled hide operations
                    cancelCustomerId()
                }

                // The cover and play button become visible again for the new movie.
                showMovieDetails(currentMovie)

                AppUtils.log("${AppUtils.getTag(this@MoviePlayerActivity)}Movie Details: ${category.categoryName}\n${movie.name}")

                val fetchMovies = recommendedMovies
                currentCategory = category
                // The already filtered list is shuffled a second time before the adapter receives
                // it.
                recommendedMovies = fetchMovies.shuffled()
                moviePlayerRecyclerViewAdapter.category = currentCategory
                // The new list goes in through the adapter's delegated items property, and
                // notifyDataSetChanged redraws every row.
                moviePlayerRecyclerViewAdapter.itemsDelegate.setValue(moviePlayerRecyclerViewAdapter, MoviePlayerAdapter.delegatedProperties[0], recommendedMovies)
                moviePlayerRecyclerViewAdapter.notifyDataSetChanged()
                val nestedScrollView = findViewById<NestedScrollView>(R.id.nested_scroll_view_detail_movie_container)
                // Scrolling by the negative offsets returns to the top: with scrollY 800 it
                // scrolls by -800.
                nestedScrollView.smoothScrollBy(0 - nestedScrollView.scrollX, 0 - nestedScrollView.scrollY)

                // The recommendation list also returns to its first item.
                recyclerView.scrollToPosition(0)

            }
        )
        // The first list is set before the adapter is attached to the RecyclerView.
        moviePlayerRecyclerViewAdapter.itemsDelegate.setValue(moviePlayerRecyclerViewAdapter, MoviePlayerAdapter.delegatedProperties[0], recommendedMovies)
        recyclerView.apply {
            isNestedScrollingEnabled = true
            AppUtils.setupRecyclerView(this, context, false, 0, 0, 15, 0, 8)
            adapter = moviePlayerRecyclerViewAdapter
        }

        // Back button
        findViewById<ImageView>(R.id.image_view_movie_player_back).setOnClickListener(BackButtonClickListener(this))

        // Overlay play button
        findViewById<Button>(R.id.button_movie_player_play).setOnClickListener(PlayerSurfaceClickListener(this))

        // Play button
        findViewById<ImageView>(R.id.image_view_movie_player_play).setOnClickListener(PlayerOverlayClickListener(this))

        // Play Trailer Button
        findViewById<ConstraintLayout>(R.id.image_view_movie_player_play_trailer_container).setOnClickListener(
            TrailerClickListener(this)
        )

        // Fullscreen toggle button
        findViewById<ImageButton>(R.id.exo_fullscreen).setOnClickListener(MovieFullscreenToggle(this))
        // Play button
        findViewById<ImageButton>(R.id.exo_play).setOnClickListener(PlayerControlsClickListener(this))
        // Pause button
        findViewById<ImageButton>(R.id.exo_pause).setOnClickListener(PlayerToggleClickListener(this))


        // Observe ViewModel data
        playbackViewModel.user.observe(
            this,
            MoviePlayerProfileObserver(1, this)
        )
        // Each observer has this activity as its lifecycle owner, so LiveData stops delivering to
        // it once the activity is destroyed.
        playbackViewModel.profile.observe(
            this,
            MoviePlayerProfileObserver(0, this)
        )

        // Stream results, errors and loading state are each observed through their own
        // MoviePlayerStreamObserver instance.
        streamViewModel.streamResponse.observe(
            this,
            MoviePlayerStreamObserver(0, this)
        )
        streamViewModel.error.observe(
            this,
            MoviePlayerStreamObserver(1, this)
        )
        streamViewModel.isLoading.observe(
            this,
            MoviePlayerStreamObserver(2, this)
        )

        // These observers follow the profile-in-use report sent on each recommendation click.
        profileViewModel.profileDataInUse.observe(
            this,
            MoviePlayerProfileInUseObserver(0, this)
        )
        profileViewModel.error.observe(
            this,
            MoviePlayerProfileInUseObserver(1, this)
        )
        profileViewModel.loading.observe(
            this,
            MoviePlayerProfileInUseObserver(2, this)
        )

    }

    override fun attachBaseContext(newBase: Context?) {
        // ViewPump intercepts view inflation for this context; a null base context throws here.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase!!))
    }

    override fun onStart() {
        // Only calls super; the player is neither created nor released here.
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // The stream is requested again only when there is positive progress, either from the
        // intent or from the position read in releasePlayer.
        if (continueWatchingPosition > 0) {
            requestStreamUrl()
        }
    }


    override fun onPause() {
        super.onPause()
        // On API 23 and below the player is released in onPause; above that, onStop does it, so
        // each pause and stop cycle releases it only once.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            if (player != null) {
                saveWatchProgress()
                releasePlayer()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Above API 23 the activity can stay visible while paused, so the release waits until it
        // stops.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (player != null) {
                saveWatchProgress()
                releasePlayer()
            }
        }
    }



    /**
     * Saves the current watching progress
     */
    fun saveWatchProgress() {
        // Only non-negative values from currentPosition are stored. The value is written back onto
        // currentMovie as well as posted, so a later onResume in this activity sees the same
        // progress.
        if (player != null && player!!.currentPosition > -1) {
            // The position is written onto currentMovie, so the same object carries the progress
            // when it is reused.
            currentMovie.continueWatching = player!!.currentPosition
            // Posted with the "movies" type, the movie id, the duration and the current position.
            EventBus.getDefault().post(
                ContinueWatchingEvent(
                    "movies",
                    currentMovie.id,
                    player!!.duration,
                    player!!.currentPosition
                )
            )
        }
    }

    /**
     * Shows system UI elements
     */
    fun showSystemUi() {
        // The second assignment replaces the first one, so SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN is the
        // value that stays.
        val window = window
        // Clear the flags to show system UI and status bar
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE

        // Let the layout extend under the status bar
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // Adjust layout to fit system windows
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            // setDecorFitsSystemWindows exists only on API 30 and above, hence the version check.
            window.setDecorFitsSystemWindows(true)
        }
    }


    /**
     * Requests the current stream URL
     */
    fun requestStreamUrl() {
        AppUtils.log("${AppUtils.getTag(this)}Fetch Current Playing Movie ${currentMovie.name} - ${currentMovie.id}")
        // The request uses currentMovie at call time, so the adapter click must swap currentMovie
        // before the stream is fetched again.
        streamViewModel.fetchStream(
            StreamDataRequest(
                contentId = currentMovie.id, contentFor = "movie", contentType = "App"
            )
        )
    }


    /**
     * Cancels the pending customer id overlay steps and hides the overlay
     */
    fun cancelCustomerId() {
        // Nothing is removed or hidden unless both the show and hide runnables have been assigned.
        customerIdShowRunnable?.let { runnable ->
            customerIdHideRunnable?.let { _ ->
                customerIdFirstShowHandler.removeCallbacks(runnable)
                // The show runnable is removed from both handlers, since it may have been posted
                // to either of them.
                customerIdShowHandler.removeCallbacks(runnable)
                customerIdHideHandler.removeCallbacks(customerIdHideRunnable!!)
                // GONE also frees the overlay's layout space.
                customerIdView.visibility = View.GONE // Hide the customer id overlay
            }
        }
    }

    /**
     * Releases the player and clears callbacks
     */
    fun releasePlayer() {
        // State is read from the player before release() is called and the reference dropped. Afterwards
        // player stays null, so togglePlayPause() takes its re-request branch and
        // saveWatchProgress() is a no-op until a new stream arrives.
        player?.let {
            // These values are what onResume and the next stream use to resume playback.
            continueWatchingPosition = it.currentPosition
            currentWindowIndex = it.currentWindowIndex
            playWhenReady = it.playWhenReady
            it.release()
            player = null
        }
        // This stops further profile usage reports while no player exists.
        playbackHandler.removeCallbacks(profileUsageReporter)
        cancelCustomerId() // Cancel any scheduled hide operations
    }



    /**
     * Hides system UI elements
     */
    fun hideSystemUi() {
        // The API level is read once and used for the version check below.
        val window = window
        val currentApiVersion = Build.VERSION.SDK_INT

        // Immersive fullscreen: hide the status and navigation bars
        val flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                // With the sticky flag, a swipe shows the bars only briefly before they hide
                // again.
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        window.decorView.systemUiVisibility = flags

        // Let the layout draw behind the system bars (API 30+)
        if (currentApiVersion >= android.os.Build.VERSION_CODES.R) {
            // On API 30 and above this lets content draw behind the system bars.
            window.setDecorFitsSystemWindows(false)
        }
    }

    /**
     * Sets error container visibility
     * @param visible Whether to show the error container
     */
    fun setErrorVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden error container takes no layout space.
        errorContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
