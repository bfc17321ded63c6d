/*
 * Switches the part player between portrait, with the details panel shown and the player at a
 * fixed height, and landscape, with the details hidden and the player filling the screen.
 * activity.isFullscreen records the current mode: each click reads it, applies the other mode's
 * orientation, button icon, system UI, container size and window fitting, then flips it. Every
 * click also posts a PartSensorOrientationRunnable to the main looper five seconds later.
 */
package app.series.player

import android.content.pm.ActivityInfo
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmedex.viatv.ott.R
import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesPartPlayerActivity

/**
 * Toggles fullscreen mode between portrait and landscape
 */
class PartFullscreenToggleListener(
    val activity: SeriesPartPlayerActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (activity.isFullscreen) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            activity.findViewById<ImageButton>(R.id.exo_fullscreen).setImageDrawable(
                activity.getDrawable(R.drawable.fullscreen)
            )
            activity.showSystemUi()
            activity.findViewById<ConstraintLayout>(R.id.detail_view_series_container).setVisibility(View.VISIBLE)
            val layoutParams = activity.findViewById<ConstraintLayout>(R.id.player_view_series_container).getLayoutParams()
                as ConstraintLayout.LayoutParams
            // The player spans the full width in both modes.
            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            // playerHeightDp is scaled by screen density into pixels and truncated by toInt; for
            // example 200 dp at density 2.625 gives 525 px.
            layoutParams.height = (activity.playerHeightDp * activity.applicationContext.resources.displayMetrics.density)
                .toInt()
            activity.findViewById<ConstraintLayout>(R.id.player_view_series_container).setLayoutParams(layoutParams)
            // With fitsSystemWindows true the container is padded for the visible system bars; the
            // fullscreen branch clears it so the player can extend under them.
            activity.findViewById<ConstraintLayout>(R.id.player_view_series_container).fitsSystemWindows = true
            activity.isFullscreen = false
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            activity.findViewById<ImageButton>(R.id.exo_fullscreen).setImageDrawable(
                activity.getDrawable(R.drawable.fullscreen_exit)
            )
            activity.hideSystemUi()
            activity.findViewById<ConstraintLayout>(R.id.detail_view_series_container).setVisibility(View.GONE)
            val layoutParams = activity.findViewById<ConstraintLayout>(R.id.player_view_series_container).getLayoutParams()
                as ConstraintLayout.LayoutParams
            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
            activity.findViewById<ConstraintLayout>(R.id.player_view_series_container).setLayoutParams(layoutParams)
            activity.findViewById<ConstraintLayout>(R.id.player_view_series_container).fitsSystemWindows = false
            activity.isFullscreen = true
        }
        // Posted after either branch, on a new Handler created for each click.
        Handler(Looper.getMainLooper()).postDelayed(
            PartSensorOrientationRunnable(activity),
            5000L
        )
    }
}
