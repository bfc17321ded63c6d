/*
 * Switches the movie screen between a portrait layout and a landscape layout. In portrait, the
 * detail container and recycler view are shown under a player of fixed height. In landscape, the
 * player container fills the window. The activity's isFullscreen flag chooses the branch, and each
 * branch flips the flag at its end. Each click also posts a SensorOrientationRunnable to the main
 * looper to run 5000 ms later.
 */
package app.movie.ui

import android.content.pm.ActivityInfo
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalmedex.viatv.ott.R
import com.zalmedex.viatv.ott.ui.dashboard.movie.MoviePlayerActivity

class MovieFullscreenToggle(private val activity: MoviePlayerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.isFullscreen) {
            // Exit fullscreen
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            activity.findViewById<ImageButton>(R.id.exo_fullscreen)
                .setImageDrawable(activity.getDrawable(R.drawable.fullscreen))

            activity.showSystemUi()

            // Show your views
            activity.findViewById<ConstraintLayout>(R.id.detail_view_movie_container).visibility = View.VISIBLE
            activity.findViewById<RecyclerView>(R.id.recycler_view_movie_player).visibility = View.VISIBLE

            val params = activity.findViewById<ConstraintLayout>(R.id.player_view_movie_container).layoutParams as ConstraintLayout.LayoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Converts dp to pixels: playerHeightDp 220 at density 2.0 gives 440 px, and toInt
            // drops any fraction.
            params.height = (activity.playerHeightDp * activity.applicationContext.resources.displayMetrics.density).toInt()

            // Assigning the params back makes the container lay out again at the new size.
            activity.findViewById<ConstraintLayout>(R.id.player_view_movie_container).layoutParams = params

            activity.findViewById<ConstraintLayout>(R.id.player_view_movie_container).setFitsSystemWindows(true)

            activity.isFullscreen = false
        } else {
            // Enter fullscreen
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            activity.findViewById<ImageButton>(R.id.exo_fullscreen)
                .setImageDrawable(activity.getDrawable(R.drawable.fullscreen_exit))

            activity.hideSystemUi()

            // Hide everything not needed
            activity.findViewById<ConstraintLayout>(R.id.detail_view_movie_container).visibility = View.GONE
            activity.findViewById<RecyclerView>(R.id.recycler_view_movie_player).visibility = View.GONE

            val params = activity.findViewById<ConstraintLayout>(R.id.player_view_movie_container).layoutParams as ConstraintLayout.LayoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT

            activity.findViewById<ConstraintLayout>(R.id.player_view_movie_container).layoutParams = params

            // With fitsSystemWindows off, the container stops taking padding for system window
            // insets.
            activity.findViewById<ConstraintLayout>(R.id.player_view_movie_container).setFitsSystemWindows(false)

            activity.isFullscreen = true
        }

        // Each click creates a new Handler, and no earlier post is removed. Clicks at 0 s and 3 s
        // therefore give two runs, at 5 s and at 8 s.
        Handler(Looper.getMainLooper()).postDelayed(SensorOrientationRunnable(activity), 5000)
    }
}
