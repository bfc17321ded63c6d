package app.livetv.player

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.AppUtils
import com.zalmedex.viatv.ott.ui.dashboard.livetv.LiveTVPlayerActivity

class LiveTvCustomerIdHide(
    private val customerIdView: TextView,
    private val activity: LiveTVPlayerActivity
) : Runnable {
    override fun run() {
        // Move the customer ID to a random spot inside its container
        val layoutParams = customerIdView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.horizontalBias = activity.random.nextFloat()
        layoutParams.verticalBias = activity.random.nextFloat()

        customerIdView.layoutParams = layoutParams
        // GONE rather than INVISIBLE, so the hidden view takes no layout space.
        customerIdView.visibility = View.GONE

        AppUtils.log(AppUtils.getTag(activity) + "Random Customer ID is invisible.")

        // The !! throws if customerIdShowRunnable is still null. This runnable and the show runnable
        // each post a follow-up runnable.
        activity.customerIdShowHandler.postDelayed(activity.customerIdShowRunnable!!, activity.customerIdIntervalMs)
    }
}
