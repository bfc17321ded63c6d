/*
 * Holds the string read from the "profile_token" key.
 */
package com.zalmedex.viatv.ott.data.response

import com.google.gson.annotations.SerializedName

data class ProfileToken(
    @SerializedName("profile_token")
    val profileToken: String
)
