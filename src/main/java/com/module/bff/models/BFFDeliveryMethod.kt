package com.module.bff.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Sealed, so a `when` over these subtypes can be exhaustive, and adding a subtype forces every
 * such `when` to handle it.
 */
sealed class BFFDeliveryMethod {
    /**
     * Unlike the other subtypes, this one has no KEY constant and instead carries the key as a
     * nullable field.
     */
    @JsonClass(generateAdapter = true)
    data class Unknown(
        @Json(name = "key") val key: String? = null,
        @Json(name = "flavorText") val flavorText: String? = null,
        @Json(name = "formattedDeliveryDate") val formattedDeliveryDate: String? = null,
        @Json(name = "formattedDeliveryTime") val formattedDeliveryTime: String? = null,
    ) : BFFDeliveryMethod()

    /**
     * Every field is nullable with a null default, so the generated adapter accepts JSON that
     * omits any of them.
     */
    @JsonClass(generateAdapter = true)
    data class CourierDeliveryMethod(
        @Json(name = "deliveryWindow") val deliveryWindow: BFFDeliveryWindow? = null,
        @Json(name = "flavorText") val flavorText: String? = null,
        @Json(name = "formattedDeliveryDate") val formattedDeliveryDate: String? = null,
        @Json(name = "formattedDeliveryTime") val formattedDeliveryTime: String? = null,
        @Json(name = "isDeliveryDelayed") val isDeliveryDelayed: Boolean? = null,
        @Json(name = "isDeliveryStarted") val isDeliveryStarted: Boolean? = null,
        @Json(name = "courier") val courier: BFFCourier? = null
    ) : BFFDeliveryMethod() {
        companion object {
            /**
             * A compile-time constant, so it can be used in annotations and `when` branches.
             */
            const val KEY = "COURIER"
        }
    }

    @JsonClass(generateAdapter = true)
    data class PickupStation(
        @Json(name = "flavorText") val flavorText: String? = null,
        @Json(name = "formattedDeliveryDate") val formattedDeliveryDate: String? = null,
        @Json(name = "formattedDeliveryTime") val formattedDeliveryTime: String? = null ) : BFFDeliveryMethod() {
        companion object {
            const val KEY = "PICKUP_STATION"
        }
    }

    @JsonClass(generateAdapter = true)
    data class EsiMail(
        @Json(name = "flavorText") val flavorText: String? = null,
        @Json(name = "formattedDeliveryDate") val formattedDeliveryDate: String? = null,
        @Json(name = "formattedDeliveryTime") val formattedDeliveryTime: String? = null,
        @Json(name = "shippingOption") val shippingOption: BFFShippingOption? = null
    ) : BFFDeliveryMethod() {
        companion object {
            const val KEY = "ESI_MAIL"
        }
    }
}
