package app.movie.ui

import android.widget.TextView
import com.zalmedex.viatv.ott.ui.dashboard.movie.MoviePlayerActivity

/**
 * The hide step of the customer id overlay (MovieCustomerIdHide), kept as the activity's
 * errorRunnable.
 */
class InfoTextAction(textView: TextView, activity: MoviePlayerActivity) :
    Runnable by MovieCustomerIdHide(textView, activity)
