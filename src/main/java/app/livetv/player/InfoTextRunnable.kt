package app.livetv.player

import android.widget.TextView
import com.zalmedex.viatv.ott.ui.dashboard.livetv.LiveTVPlayerActivity

/**
 * The show step of the customer id overlay (LiveTvCustomerIdShow), kept as the activity's
 * hideErrorRunnable.
 */
class InfoTextRunnable(textView: TextView, activity: LiveTVPlayerActivity) :
    Runnable by LiveTvCustomerIdShow(textView, activity)
