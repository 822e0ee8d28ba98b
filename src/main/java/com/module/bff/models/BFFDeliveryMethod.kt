/*
 * Maps delivery-method payloads into the domain DeliveryMethod type, using a sealed hierarchy of
 * Moshi-parsed data classes. Every parsed field is nullable and defaults to null, so a payload
 * with missing fields still parses. Required fields are enforced later, when the mapping runs. A
 * public toDeliveryMethod picks a private converter by subtype, and each converter unwraps its
 * required fields with requireNotNull.
 */
package com.module.bff.models

import com.module.core.utils.time.DeliveryMethod
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Being sealed lets the when in toDeliveryMethod cover every subtype without an else branch.
 */
sealed class BFFDeliveryMethod {
    /**
     * Unknown is the only subtype that carries its own key field, so an unrecognised method keeps
     * its identifier; it defines no KEY constant.
     */
    @JsonClass(generateAdapter = true)
    data class Unknown(
        @Json(name = "key") val key: String? = null,
        @Json(name = "flavorText") val flavorText: String? = null,
        @Json(name = "formattedDeliveryDate") val formattedDeliveryDate: String? = null,
        @Json(name = "formattedDeliveryTime") val formattedDeliveryTime: String? = null,
    ) : BFFDeliveryMethod()

    /**
     * The nested types deliveryWindow and courier are parsed by their own generated adapters and
     * converted separately during mapping.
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
             * KEY holds the identifier string for this subtype; the other subtypes with a constant
             * follow the same pattern.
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

/**
 * A new subtype must get a branch here, or the exhaustive when stops compiling.
 */
fun BFFDeliveryMethod.toDeliveryMethod(): DeliveryMethod = when (this) {
    is BFFDeliveryMethod.CourierDeliveryMethod -> toCourierDeliveryMethod()
    is BFFDeliveryMethod.EsiMail -> toMailDeliveryMethod()
    is BFFDeliveryMethod.PickupStation -> toPickupDeliveryMethod()
    is BFFDeliveryMethod.Unknown -> toUnknownDeliveryMethod()
}

/**
 * Each requireNotNull throws IllegalArgumentException naming the missing field, so a payload that
 * parsed without isDeliveryDelayed fails only at this point. Only courier may be absent, and it
 * then passes through as null.
 */
private fun BFFDeliveryMethod.CourierDeliveryMethod.toCourierDeliveryMethod() = DeliveryMethod.CourierDeliveryMethod(
    requireNotNull(deliveryWindow) { "Required value (deliveryWindow) was null." }.toDeliveryWindow(),
    requireNotNull(flavorText) { "Required value (flavorText) was null." },
    requireNotNull(formattedDeliveryDate) { "Required value (formattedDeliveryDate) was null." },
    requireNotNull(formattedDeliveryTime) { "Required value (formattedDeliveryTime) was null." },
    requireNotNull(isDeliveryDelayed) { "Required value (isDeliveryDelayed) was null." },
    requireNotNull(isDeliveryStarted) { "Required value (isDeliveryStarted) was null." },
    courier?.toCourier()
)

/**
 * Only the text and the date are required; a null time or a null shipping option passes through
 * unchanged.
 */
private fun BFFDeliveryMethod.EsiMail.toMailDeliveryMethod() = DeliveryMethod.EsiMail(
    requireNotNull(flavorText) { "Required value (flavorText) was null." },
    requireNotNull(formattedDeliveryDate) { "Required value (formattedDeliveryDate) was null." },
    formattedDeliveryTime,
    shippingOption?.toShippingOption(),
)

/**
 * As for EsiMail, formattedDeliveryTime is the only optional value.
 */
private fun BFFDeliveryMethod.PickupStation.toPickupDeliveryMethod() = DeliveryMethod.PickupStation(
    requireNotNull(flavorText) { "Required value (flavorText) was null." },
    requireNotNull(formattedDeliveryDate) { "Required value (formattedDeliveryDate) was null." },
    formattedDeliveryTime
)

/**
 * Unknown also requires key, so an unrecognised method cannot map without its identifier.
 */
private fun BFFDeliveryMethod.Unknown.toUnknownDeliveryMethod() = DeliveryMethod.Unknown(
    requireNotNull(key) { "Required value (key) was null." },
    requireNotNull(flavorText) { "Required value (flavorText) was null." },
    requireNotNull(formattedDeliveryDate) { "Required value (formattedDeliveryDate) was null." },
    formattedDeliveryTime
)
