/*
 * Gson model that pairs the shared status envelope with an optional Profile under "response".
 */
package com.zalmedex.viatv.ott.data.response

import app.ui.base.BaseResponse
import com.google.gson.annotations.SerializedName

data class ActiveProfileDataResponse(
    @SerializedName("response")
    val profile: Profile?
) : BaseResponse()
