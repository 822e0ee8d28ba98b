/*
 * Request body holding an optional expected credit amount, defaulting to null.
 */
package com.module.bff.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFPlaceOrderRequest(
    @Json(name = "expectedCreditAmount") val expectedCreditAmount: String? = null
)
