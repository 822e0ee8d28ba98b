/*
 * Request body carrying a cart UUID and a delivery-address id. Both are required and non-null and
 * use the same JSON names as the properties.
 */
package com.module.bff.models

import com.module.core.models.SetCartDeliveryAddressRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * BFF request model for setting a cart's delivery address.
 */
@JsonClass(generateAdapter = true)
data class BFFSetCartDeliveryAddressRequest(
    @Json(name = "cartUUID")
    val cartUUID: String,
    @Json(name = "deliveryAddressId")
    val deliveryAddressId: String
) {
    companion object {
        /**
         * Copies the two fields one-to-one from the core SetCartDeliveryAddressRequest.
         */
        fun fromSetCartDeliveryAddressRequest(request: SetCartDeliveryAddressRequest): BFFSetCartDeliveryAddressRequest {
            return BFFSetCartDeliveryAddressRequest(request.cartUUID, request.deliveryAddressId)
        }
    }
}
