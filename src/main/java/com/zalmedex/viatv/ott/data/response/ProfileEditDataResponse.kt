/*
 * Maps the "response" object to PackageDetails, which holds profiles and a profile count.
 */
package com.zalmedex.viatv.ott.data.response

import app.ui.base.BaseResponse
import com.google.gson.annotations.SerializedName

data class ProfileEditDataResponse(
    @SerializedName("response")
    val packageDetails: PackageDetails
) : BaseResponse()
