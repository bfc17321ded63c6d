package app.ui.base

import android.content.Context
import android.util.Log
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** Tag of the log lines written by these helpers. */
const val TAG = AppUtils.LOG_TAG

fun log(message: String) = AppUtils.log(message)

fun logInfo(message: String) {
    Log.i(TAG, message)
}

fun String.logMessage() = AppUtils.logMessage(this)

fun Any.logTag(): String = AppUtils.getTag(this)

fun ImageView.loadImage(url: String, drawableRes: Int = 0, errorDrawableRes: Int = 0) =
    AppUtils.loadImage(this, url, drawableRes, errorDrawableRes)

/** Same list setup as [AppUtils.setupRecyclerView], spacing layout type taken from the layout manager. */
fun RecyclerView.applyPadding(context: Context, reverseLayout: Boolean, spanCount: Int, layoutType: Int, spacing: Int, orientation: Int) =
    AppUtils.setupRecyclerView(this, context, reverseLayout, spanCount, layoutType, spacing, orientation, 8)
