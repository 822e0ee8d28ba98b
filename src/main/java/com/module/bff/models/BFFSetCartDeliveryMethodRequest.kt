/*
 * Request body for choosing a cart's delivery method. Every field is optional and defaults to
 * null, so any subset of keys may be sent, even none.
 */
package com.module.bff.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFSetCartDeliveryMethodRequest(
    @Json(name = "type") val type: String? = null,
    @Json(name = "deliveryWindowId") val deliveryWindowId: String? = null,
    @Json(name = "pickupTime") val pickupTime: String? = null,
    @Json(name = "shippingOptionId") val shippingOptionId: String? = null,
    @Json(name = "cartUUID") val cartUUID: String? = null
)
