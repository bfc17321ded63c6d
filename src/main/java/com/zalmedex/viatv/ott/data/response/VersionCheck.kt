/*
 * Holds update flags mapped by Gson; serverStatus alone defaults to true and is the only mutable
 * field.
 */
package com.zalmedex.viatv.ott.data.response

import com.google.gson.annotations.SerializedName

data class VersionCheck(
    @SerializedName("update_required")
    val updateRequired: Boolean = false,
    @SerializedName("force_update")
    val forceUpdate: Boolean = false,
    @SerializedName("server_status")
    var serverStatus: Boolean = true
)
