/*
 * Defines the request body for creating a delivery address, which Moshi serializes under the
 * listed JSON names, and builds that body from a core DeliveryAddress model.
 */
package com.module.bff.models

import com.module.core.models.DeliveryAddress
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFCreateDeliveryAddressRequest(
    @field:Json(name = "zipCode") val zipCode: String,
    @field:Json(name = "leaveWithDoorman") val leaveWithDoorman: Boolean,
    @field:Json(name = "isDefault") val isDefault: Boolean,
    @field:Json(name = "address") val address: String,
    @field:Json(name = "addressTwo") val addressTwo: String?,
    @field:Json(name = "instructions") val instructions: String?,
    @field:Json(name = "forceCreation") val forceCreation: Boolean?
) {
    companion object {
        /**
         * Maps isDoorman to leaveWithDoorman and always sets isDefault to false. An addressTwo
         * that is null, empty or whitespace-only becomes null; for example, "  " is sent as null.
         * instructions passes through unchanged, and forceCreation is null unless a value is
         * given.
         */
        fun fromDeliveryAddress(
            deliveryAddress: DeliveryAddress,
            forceCreation: Boolean? = null
        ): BFFCreateDeliveryAddressRequest = BFFCreateDeliveryAddressRequest(
            zipCode = deliveryAddress.zipCode,
            leaveWithDoorman = deliveryAddress.isDoorman,
            isDefault = false,
            address = deliveryAddress.address,
            addressTwo = deliveryAddress.addressTwo.takeUnless { it.isNullOrBlank() },
            instructions = deliveryAddress.instructions,
            forceCreation = forceCreation
        )
    }
}
