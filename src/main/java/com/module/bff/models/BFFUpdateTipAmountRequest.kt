/*
 * Request body with an optional tip and cart UUID, both defaulting to null.
 */
package com.module.bff.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFUpdateTipAmountRequest(

    @Json(name = "tip")
    val tip: String? = null,

    @Json(name = "cartUUID")
    val cartUUID: String? = null,
)
