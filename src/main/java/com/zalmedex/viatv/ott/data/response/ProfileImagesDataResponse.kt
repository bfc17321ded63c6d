/*
 * Reads the "response" array as a list of image strings, empty by default.
 */
package com.zalmedex.viatv.ott.data.response

import app.ui.base.BaseResponse
import com.google.gson.annotations.SerializedName

data class ProfileImagesDataResponse(
    @SerializedName("response")
    val images: List<String> = emptyList()
) : BaseResponse()
