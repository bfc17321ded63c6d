package com.zalmedex.viatv.ott.data.request

/**
 * Both values are non-null and must be supplied by the caller.
 */
data class LoginDataRequest(val username: String, val userType: String)
