/*
 * Wraps the "response" array as a list of live TV categories, empty by default.
 */
package com.zalmedex.viatv.ott.data.response

import app.ui.base.BaseResponse
import com.google.gson.annotations.SerializedName

data class LiveTVDataResponse(
    @SerializedName("response")
    val category: List<LiveTVCategory> = emptyList()
) : BaseResponse()
