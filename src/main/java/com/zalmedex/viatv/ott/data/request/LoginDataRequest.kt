package com.zalmedex.viatv.ott.data.request

/**
 * The username and type are non-null and must be supplied by the caller; the password goes with a "user"
 * login only, and a null one is left out of the request.
 */
data class LoginDataRequest @JvmOverloads constructor(val username: String, val userType: String, val password: String? = null)
