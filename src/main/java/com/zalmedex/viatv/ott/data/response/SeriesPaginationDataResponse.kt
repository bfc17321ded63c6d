/*
 * Wraps the single SeriesPagination page that Gson reads from the response key.
 */
package com.zalmedex.viatv.ott.data.response

import app.ui.base.BaseResponse
import com.google.gson.annotations.SerializedName

data class SeriesPaginationDataResponse(
    @SerializedName("response")
    var seriesPagination: SeriesPagination
) : BaseResponse()
