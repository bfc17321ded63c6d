/*
 * Both functions hand the network check to NetworkChecker, one taking the Context as an argument
 * and one as the receiver.
 */
package app.ui.common

import android.content.Context

fun isNetworkAvailable(context: Context): Boolean = NetworkChecker.isNetworkAvailable(context)

/**
 * Without its own JVM name, this extension would clash with the function above, because both
 * compile to a static method that takes a single Context.
 */
@JvmName("isContextNetworkAvailable")
fun Context.isNetworkAvailable(): Boolean = NetworkChecker.isNetworkAvailable(this)
