/*
 * Wraps the list of SeriesCategory items that Gson reads from the response key.
 */
package com.zalmedex.viatv.ott.data.response

import app.ui.base.BaseResponse
import com.google.gson.annotations.SerializedName

data class SeriesDataResponse(
    @SerializedName("response")
    var category: List<SeriesCategory>
) : BaseResponse()
