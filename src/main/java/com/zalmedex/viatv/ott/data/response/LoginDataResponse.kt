/*
 * Login reply whose JSON "response" key Gson reads as a plain string.
 */
package com.zalmedex.viatv.ott.data.response

import app.ui.base.BaseResponse
import com.google.gson.annotations.SerializedName

data class LoginDataResponse(
    @SerializedName("response")
    val response: String = ""
) : BaseResponse()
