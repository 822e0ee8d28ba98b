/*
 * Carries a delivery window id and an account id, serialized under the keys deliveryWindowUUID and
 * accountId.
 */
package com.module.bff.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFUpdateOrderDeliveryWindowRequest(
    @Json(name = "deliveryWindowUUID")
    val deliveryWindowId: String,
    @Json(name = "accountId")
    val accountId: String
)
