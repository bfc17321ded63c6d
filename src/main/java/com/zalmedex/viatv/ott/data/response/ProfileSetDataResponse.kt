/*
 * Maps the "response" object to a ProfileToken holding the "profile_token" string.
 */
package com.zalmedex.viatv.ott.data.response

import app.ui.base.BaseResponse
import com.google.gson.annotations.SerializedName

data class ProfileSetDataResponse(
    @SerializedName("response")
    val profileToken: ProfileToken
) : BaseResponse()
