/*
 * Top-level movie reply; Gson maps its JSON "response" object into MovieData.
 */
package com.zalmedex.viatv.ott.data.response

import app.ui.base.BaseResponse
import com.google.gson.annotations.SerializedName

data class MovieDataResponse(
        @SerializedName("response")
        var movieData: MovieData

):BaseResponse()
