package app.movie.ui

import android.widget.TextView
import com.zalmedex.viatv.ott.ui.dashboard.movie.MoviePlayerActivity

/**
 * The show step of the customer id overlay (MovieCustomerIdShow), kept as the activity's
 * hideRunnable.
 */
class InfoTextRunnable(textView: TextView, activity: MoviePlayerActivity) :
    Runnable by MovieCustomerIdShow(textView, activity)
