/*
 * Carries eight sign-up strings, including password and confirmation; nothing here checks that
 * they match.
 */
package com.zalmedex.viatv.ott.data.request

data class RegisterDataRequest(
    val firstName: String,
    val middleName: String,
    val lastName: String,
    val mobile: String,
    val city: String,
    val email: String,
    val password: String,
    val confirmPassword: String
)
