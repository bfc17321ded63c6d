/*
 * Holds account data mapped by Gson; the string fields have empty defaults in the Kotlin
 * constructor, packageDetails may be null, and token is the only mutable field.
 */
package com.zalmedex.viatv.ott.data.response

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("customer_id")
    val customerId: Int,
    @SerializedName("user")
    val user: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("package_details")
    val packageDetails: PackageDetails?,
    @SerializedName("token")
    var token: String = ""
)
