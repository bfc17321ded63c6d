/*
 * Shows the customer ID label at a random spot over the part player, then queues the hide
 * runnable, which in turn queues this show runnable again after customerIdIntervalMs, so the two
 * alternate.
 */
package app.series.player

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.AppUtils
import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesPartPlayerActivity

/**
 * Shows customer ID at random positions
 */
class PartCustomerIdShowTask(
    val customerIdTextView: TextView,
    val activity: SeriesPartPlayerActivity
) : Runnable {
    override fun run() {
        val layoutParams = customerIdTextView.getLayoutParams() as ConstraintLayout.LayoutParams
        // A bias of 0.0 pins the label to the start of its constraints and 0.5 centres it, so each
        // run lands somewhere new.
        layoutParams.horizontalBias = activity.random.nextFloat()
        layoutParams.verticalBias = activity.random.nextFloat()
        customerIdTextView.setText(activity.userId.toString())
        customerIdTextView.bringToFront()
        customerIdTextView.setLayoutParams(layoutParams)
        customerIdTextView.visibility = View.VISIBLE
        AppUtils.log(AppUtils.getTag(activity) + "Random Customer ID is visible.")
        // The !! throws if hideCustomerIdRunnable is still null when this runs.
        activity.customerIdHideHandler.postDelayed(activity.hideCustomerIdRunnable!!, activity.customerIdVisibleMs)
    }
}
