/*
 * Reports whether an entered delivery address was added, with an optional suggested address.
 */
package com.module.core.models

data class CreateDeliveryAddressResponse(
    val addressAddedToAccount: Boolean,
    val enteredAddress: DeliveryAddress,
    val suggestedAddress: DeliveryAddress?
)
