/*
 * Pairs a cart UUID with the ID of the delivery address to set.
 */
package com.module.core.models

data class SetCartDeliveryAddressRequest(
    val cartUUID: String,
    val deliveryAddressId: String
)
