/*
 * Gson reads the JSON "response" key of this Live TV favourite reply into a plain string.
 */
package com.zalmedex.viatv.ott.data.response

import app.ui.base.BaseResponse
import com.google.gson.annotations.SerializedName

data class LiveTVFavoriteDataResponse(
        @SerializedName("response")
        val response: String = ""
) : BaseResponse()
