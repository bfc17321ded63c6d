/*
 * Gson maps "api_token" to apiToken and the "response" object to user, so each property name
 * differs from its JSON key.
 */
package com.zalmedex.viatv.ott.data.response

import app.ui.base.BaseResponse
import com.google.gson.annotations.SerializedName

data class LoginUserDataResponse(
        @SerializedName("api_token")
        val apiToken: String = "",
        @SerializedName("response")
        val user: User
):BaseResponse()
