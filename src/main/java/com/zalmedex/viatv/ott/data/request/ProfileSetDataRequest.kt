/*
 * Pairs a profile id with a previous profile id, and equality compares both.
 */
package com.zalmedex.viatv.ott.data.request

data class ProfileSetDataRequest(
    val profileId: Int,
    val previousProfileId: Int
)
