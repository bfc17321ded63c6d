/*
 * Holds a version string and a platform string; the version is kept as text, not a number.
 */
package com.zalmedex.viatv.ott.data.request

data class VersionCheckDataRequest(
val version:String,
    val platform:String
)
