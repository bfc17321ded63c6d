package app.ui.base

import com.google.gson.annotations.SerializedName

/**
 * The envelope every API response shares: status "1" or "0", the statusCode that routes errors
 * (401/402 log out, 405 profile picker, 503 service down) and the message shown to the user.
 */
open class BaseResponse(
    @SerializedName("status")
    var status: String = "",
    @SerializedName("statusCode")
    var statusCode: Int = 0,
    @SerializedName("message")
    var message: String = ""
)
