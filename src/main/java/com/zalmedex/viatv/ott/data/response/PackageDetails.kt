package com.zalmedex.viatv.ott.data.response

import com.google.gson.annotations.SerializedName

/**
 * profileCount is the most profiles the package allows.
 */
data class PackageDetails(
    @SerializedName("profile")
    val profile: List<Profile>,
    @SerializedName("profile_count")
    val profileCount: Int = 0
)
