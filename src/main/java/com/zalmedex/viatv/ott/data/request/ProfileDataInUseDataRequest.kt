/*
 * Holds an id, type, profile number and event as one read-only value.
 */
package com.zalmedex.viatv.ott.data.request

data class ProfileDataInUseDataRequest (
    val id: Int,
    val type: String,
    val profile: Int,
    val event: String
)
