/*
 * Immutable value holding a profile name and a picture string.
 */
package com.zalmedex.viatv.ott.data.request

data class ProfileAddDataRequest(val profileName: String, val picture: String)
