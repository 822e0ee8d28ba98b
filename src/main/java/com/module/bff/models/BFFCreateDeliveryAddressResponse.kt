/*
 * Holds the create-address reply with every field optional for parsing, and converts it into the
 * core CreateDeliveryAddressResponse.
 */
package com.module.bff.models

import com.module.core.models.CreateDeliveryAddressResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFCreateDeliveryAddressResponse(
    @field:Json(name = "addressAddedToAccount") val addressAddedToAccount: Boolean? = null,
    @field:Json(name = "enteredAddress") val enteredAddress: BFFDeliveryAddress? = null,
    @field:Json(name = "suggestedAddress") val suggestedAddress: BFFDeliveryAddress? = null,
) {
    /**
     * Throws IllegalArgumentException if addressAddedToAccount or enteredAddress is null. A
     * missing suggestedAddress maps to null, and both address objects are converted with
     * toDeliveryAddress.
     */
    fun toCreateDeliveryAddressResponse(): CreateDeliveryAddressResponse =
        CreateDeliveryAddressResponse(
            addressAddedToAccount = requireNotNull(addressAddedToAccount) {
                "Required value (addressAddedToAccount) was null."
            },
            enteredAddress = requireNotNull(enteredAddress) {
                "Required value (enteredAddress) was null."
            }.toDeliveryAddress(),
            suggestedAddress = suggestedAddress?.toDeliveryAddress()
        )
}
