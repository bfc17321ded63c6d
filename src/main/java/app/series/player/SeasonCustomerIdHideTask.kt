package app.series.player

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.AppUtils
import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesSeasonPlayerActivity

/**
 * Hides customer ID at a new random position and schedules the activity's next runnable for season player
 */
class SeasonCustomerIdHideTask(
    val customerIdTextView: TextView,
    val activity: SeriesSeasonPlayerActivity
) : Runnable {
    override fun run() {
        // The cast fails unless the parent is a ConstraintLayout.
        val layoutParams = customerIdTextView.getLayoutParams() as ConstraintLayout.LayoutParams
        // A new position is drawn while the view is being hidden. The show task overwrites it with
        // its own values.
        layoutParams.horizontalBias = activity.random.nextFloat()
        layoutParams.verticalBias = activity.random.nextFloat()
        customerIdTextView.setLayoutParams(layoutParams)
        customerIdTextView.visibility = View.GONE
        AppUtils.log(AppUtils.getTag(activity) + "Random Customer ID is invisible.")
        // The !! throws if showCustomerIdRunnable is null. It is posted on customerIdRepeatHandler after
        // customerIdIntervalMs.
        activity.customerIdRepeatHandler.postDelayed(
            activity.showCustomerIdRunnable!!,
            activity.customerIdIntervalMs
        )
    }
}
