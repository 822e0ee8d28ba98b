/*
 * Copies the five fields of the core SetCartDeliveryMethodRequest one to one into a new
 * BFFSetCartDeliveryMethodRequest.
 */
package com.module.bff.models

import com.module.core.models.SetCartDeliveryMethodRequest

/**
 * Convert from core model to BFF model
 */
fun SetCartDeliveryMethodRequest.toBFFRequest(): BFFSetCartDeliveryMethodRequest {
    return BFFSetCartDeliveryMethodRequest(
        type = this.type,
        deliveryWindowId = this.deliveryWindowId,
        pickupTime = this.pickupTime,
        shippingOptionId = this.shippingOptionId,
        cartUUID = this.cartUUID
    )
}
