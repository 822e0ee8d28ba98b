/*
 * Carries a cart identifier, a delivery type string and optional window, pickup or shipping
 * fields; fromCourier fills only the window and sets type to COURIER, leaving pickup and shipping
 * null.
 */
package com.module.core.models

data class SetCartDeliveryMethodRequest(
    val cartUUID: String,
    val type: String,
    val deliveryWindowId: String? = null,
    val pickupTime: String? = null,
    val shippingOptionId: String? = null,
) {
    companion object {
        fun fromCourier(cartUUID: String, deliveryWindowId: String) =
            SetCartDeliveryMethodRequest(
                cartUUID = cartUUID,
                deliveryWindowId = deliveryWindowId,
                type = "COURIER",
            )
    }
}
