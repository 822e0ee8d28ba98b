/*
 * Holds one delivery method's key, name, description and price, all nullable, with JSON "price"
 * read into priceInCents.
 */
package com.module.bff.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFDeliveryMethodSummary(
    @Json(name = "key") val key: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "price") val priceInCents: Int? = null

)
