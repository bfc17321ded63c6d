/*
 * Shows the customer ID label at a random spot over the season player and queues
 * hideCustomerIdRunnable; the hide task posts the show runnable back after customerIdIntervalMs,
 * so the label keeps alternating.
 */
package app.series.player

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.AppUtils
import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesSeasonPlayerActivity

/**
 * Shows customer ID at random positions for season player
 */
class SeasonCustomerIdShowTask(
    val customerIdTextView: TextView,
    val activity: SeriesSeasonPlayerActivity
) : Runnable {
    override fun run() {
        val layoutParams = customerIdTextView.getLayoutParams() as ConstraintLayout.LayoutParams
        layoutParams.horizontalBias = activity.random.nextFloat()
        layoutParams.verticalBias = activity.random.nextFloat()
        // The text is refreshed from activity.userId on every show, and bringToFront keeps the
        // label above its sibling views.
        customerIdTextView.setText(activity.userId.toString())
        customerIdTextView.bringToFront()
        customerIdTextView.setLayoutParams(layoutParams)
        customerIdTextView.visibility = View.VISIBLE
        AppUtils.log(AppUtils.getTag(activity) + "Random Customer ID is visible.")
        // The !! throws if hideCustomerIdRunnable is null. The delay is customerIdVisibleMs.
        activity.customerIdHideHandler.postDelayed(activity.hideCustomerIdRunnable!!, activity.customerIdVisibleMs)
    }
}
