/*
 * Wraps the user object that the JSON carries under the key response.
 */
package com.zalmedex.viatv.ott.data.response

import app.ui.base.BaseResponse
import com.google.gson.annotations.SerializedName

data class RegisterDataResponse(
    @SerializedName("response") val user : User
) : BaseResponse()
