/*
 * Switches the live TV screen between a portrait layout and a landscape layout. In portrait, the
 * filter container and recycler view are shown under a player of fixed height. In landscape, the
 * player container fills the window. The activity's isFullscreen flag chooses the branch, and each
 * branch flips the flag at its end. Each click also schedules a SensorOrientationRunnable for 5000
 * ms later.
 */
package app.livetv.player

import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.HandlerCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalmedex.viatv.ott.R
import com.zalmedex.viatv.ott.ui.dashboard.livetv.LiveTVPlayerActivity

class LiveTvFullscreenToggle(private val activity: LiveTVPlayerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.isFullscreen) {
            // Exit fullscreen
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            activity.findViewById<ImageButton>(R.id.exo_fullscreen)
                .setImageDrawable(activity.getDrawable(R.drawable.fullscreen))

            activity.showSystemUi()

            // Show your views
            activity.findViewById<ConstraintLayout>(R.id.filter_view_live_tv_container).visibility = View.VISIBLE
            activity.findViewById<RecyclerView>(R.id.recycler_view_live_tv_player).visibility = View.VISIBLE

            val params = activity.findViewById<ConstraintLayout>(R.id.player_view_live_tv_container).layoutParams as ConstraintLayout.LayoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Converts dp to pixels: playerHeightDp 220 at density 2.0 gives 440 px, and toInt
            // drops any fraction.
            params.height = (activity.playerHeightDp * activity.applicationContext.resources.displayMetrics.density).toInt()

            // Assigning the params back makes the container lay out again at the new size.
            activity.findViewById<ConstraintLayout>(R.id.player_view_live_tv_container).layoutParams = params

            activity.findViewById<ConstraintLayout>(R.id.player_view_live_tv_container).setFitsSystemWindows(true)

            activity.isFullscreen = false
        } else {
            // Enter fullscreen
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            activity.findViewById<ImageButton>(R.id.exo_fullscreen)
                .setImageDrawable(activity.getDrawable(R.drawable.fullscreen_exit))

            activity.hideSystemUi()

            // Hide everything not needed
            activity.findViewById<ConstraintLayout>(R.id.filter_view_live_tv_container).visibility = View.GONE
            activity.findViewById<RecyclerView>(R.id.recycler_view_live_tv_player).visibility = View.GONE

            val params = activity.findViewById<ConstraintLayout>(R.id.player_view_live_tv_container).layoutParams as ConstraintLayout.LayoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT

            activity.findViewById<ConstraintLayout>(R.id.player_view_live_tv_container).layoutParams = params

            // With fitsSystemWindows off, the container stops taking padding for system window
            // insets.
            activity.findViewById<ConstraintLayout>(R.id.player_view_live_tv_container).setFitsSystemWindows(false)

            activity.isFullscreen = true
        }

        // Runs SensorOrientationRunnable 5000 ms after the latest toggle; the one an earlier toggle
        // queued is dropped first.
        activity.mainHandler.removeCallbacksAndMessages(SensorOrientationRunnable::class.java)
        // The class object is the token, so the removeCallbacksAndMessages call above matches this
        // post by identity. Clicks at 0 s and 3 s therefore give a single run at 8 s.
        HandlerCompat.postDelayed(activity.mainHandler, SensorOrientationRunnable(activity), SensorOrientationRunnable::class.java, 5000)
    }
}
