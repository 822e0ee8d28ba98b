/*
 * Models the JSON body for updating a delivery address and builds it from a core DeliveryAddress.
 */
package com.module.bff.models

import com.module.core.models.DeliveryAddress
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFUpdateDeliveryAddressRequest(
    @field:Json(name = "zipCode") val zipCode: String,
    @field:Json(name = "isDoorman") val isDoorMan: Boolean,
    @field:Json(name = "address") val address: String,
    @field:Json(name = "addressTwo") val addressTwo: String?,
    @field:Json(name = "instructions") val instructions: String?,
    @field:Json(name = "forceCreation") val forceCreation: Boolean? = false
) {
    companion object {
        /**
         * Null or blank addressTwo and instructions become null, so "  " is sent as null.
         * forceCreation defaults to null here, not the constructor's false, unless the caller
         * passes it.
         */
        fun fromDeliveryAddress(deliveryAddress: DeliveryAddress, forceCreation: Boolean? = null): BFFUpdateDeliveryAddressRequest {
            return BFFUpdateDeliveryAddressRequest(
                zipCode = deliveryAddress.zipCode,
                isDoorMan = deliveryAddress.isDoorman,
                address = deliveryAddress.address,
                addressTwo = if (deliveryAddress.addressTwo.isNullOrBlank()) null else deliveryAddress.addressTwo,
                instructions = if (deliveryAddress.instructions.isNullOrBlank()) null else deliveryAddress.instructions,
                forceCreation = forceCreation
            )
        }
    }
}
