/*
 * Logout reply; Gson reads its JSON "response" key into a string that has no default value.
 */
package com.zalmedex.viatv.ott.data.response

import app.ui.base.BaseResponse
import com.google.gson.annotations.SerializedName

data class LogoutDataResponse(
        @SerializedName("response")
        val response: String
):BaseResponse()
