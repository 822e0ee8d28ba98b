/*
 * User record from the BFF with an optional id and login-set flag.
 */
package com.module.bff.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFUser (

    @Json(name = "id")
    val id: String? = null,

    @Json(name = "isLoginSet")
    val isLoginSet: Boolean? = null,
)
