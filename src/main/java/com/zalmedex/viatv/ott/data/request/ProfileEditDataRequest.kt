/*
 * Groups a profile id with a name and picture string, compared by value.
 */
package com.zalmedex.viatv.ott.data.request

data class ProfileEditDataRequest(
val profileId:Int,
val profileName: String,
val picture: String
)
