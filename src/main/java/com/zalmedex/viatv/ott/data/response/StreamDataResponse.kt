/*
 * Wraps the Stream object that Gson reads from the response key.
 */
package com.zalmedex.viatv.ott.data.response

import app.ui.base.BaseResponse
import com.google.gson.annotations.SerializedName

data class StreamDataResponse(
    @SerializedName("response")
    var stream: Stream
) : BaseResponse()
