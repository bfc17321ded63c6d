/*
 * Immutable value holding only the profile id to log out.
 */
package com.zalmedex.viatv.ott.data.request

data class LogoutDataRequest(val profileId: Int)
