/*
 * Identifies content by a numeric id plus free-form strings for target and type.
 */
package com.zalmedex.viatv.ott.data.request

data class StreamDataRequest(
    val contentId: Int,
    val contentFor: String,
    val contentType: String
)
