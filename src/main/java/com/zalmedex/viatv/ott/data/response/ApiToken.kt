/*
 * Gson model holding only the token string read from "api_token".
 */
package com.zalmedex.viatv.ott.data.response

import com.google.gson.annotations.SerializedName

data class ApiToken(
    @SerializedName("api_token")
    val apiToken: String
)
