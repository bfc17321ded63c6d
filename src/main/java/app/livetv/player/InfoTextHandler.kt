package app.livetv.player

import android.widget.TextView
import com.zalmedex.viatv.ott.ui.dashboard.livetv.LiveTVPlayerActivity

/**
 * The hide step of the customer id overlay (LiveTvCustomerIdHide), kept as the activity's
 * hideControlsRunnable.
 */
class InfoTextHandler(textView: TextView, activity: LiveTVPlayerActivity) :
    Runnable by LiveTvCustomerIdHide(textView, activity)
