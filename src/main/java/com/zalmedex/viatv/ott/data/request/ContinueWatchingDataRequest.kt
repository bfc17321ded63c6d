/*
 * Immutable value holding a content type, content id, duration and current timestamp.
 */
package com.zalmedex.viatv.ott.data.request

data class ContinueWatchingDataRequest(
    val contentType: String,
    val contentId: Int,
    val duration: Long,
    val currentTimestamp: Long

)
