/*
 * Immutable value holding a customer id and an OTP string.
 */
package com.zalmedex.viatv.ott.data.request

data class LoginUserDataRequest(val customerId: String, val otp: String)
