package com.zalmedex.viatv.ott.data.response

import app.ui.base.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * An error body of the API, or one the app builds itself (offline, exceptions).
 */
class ErrorDataResponse(
    @SerializedName("error")
    var errorMessage: String = ""
) : BaseResponse()
