/*
 * Envelope whose "response" payload is a plain string, empty by default.
 */
package com.zalmedex.viatv.ott.data.response

import app.ui.base.BaseResponse
import com.google.gson.annotations.SerializedName

data class ContinueWatchingDataResponse(
    @SerializedName("response")
    val response: String = ""
) : BaseResponse()
