/*
 * Shows the user's ID as an overlay at a random spot inside its ConstraintLayout, then posts the
 * activity's hide runnable. The hide runnable posts this one again, so the two alternate on the
 * activity's handlers. For example, with customerIdVisibleMs 5000 and customerIdIntervalMs 60000,
 * the ID appears for 5 s out of every 65 s.
 */
package app.movie.ui

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.AppUtils
import com.zalmedex.viatv.ott.ui.dashboard.movie.MoviePlayerActivity

class MovieCustomerIdShow(
    private val customerIdView: TextView,
    private val activity: MoviePlayerActivity
) : Runnable {
    override fun run() {
        // Move the customer ID to a random spot inside its container
        val layoutParams = customerIdView.layoutParams as ConstraintLayout.LayoutParams
        // nextFloat returns a value in [0, 1), which fits a bias; 0.25 places the view a quarter
        // of the free space from the start edge.
        layoutParams.horizontalBias = activity.random.nextFloat()
        layoutParams.verticalBias = activity.random.nextFloat()

        customerIdView.text = activity.userId.toString()
        customerIdView.bringToFront()
        customerIdView.layoutParams = layoutParams
        customerIdView.visibility = View.VISIBLE

        AppUtils.log(AppUtils.getTag(activity) + "Random Customer ID is visible.")

        // The !! throws if customerIdHideRunnable is still null.
        activity.customerIdHideHandler.postDelayed(activity.customerIdHideRunnable!!, activity.customerIdVisibleMs)
    }
}
