/*
 * Wraps an OTP code string as an immutable event value.
 */
package com.zalmedex.viatv.ott.data.event

data class OTPCodeEvent(
        val otpCode: String
)
