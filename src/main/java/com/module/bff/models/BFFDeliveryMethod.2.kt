package com.module.bff.models

import com.module.core.utils.time.DeliveryMethod

/**
 * Each BFF variant maps to its DeliveryMethod counterpart. The when is used as an expression with
 * no else, so adding a BFFDeliveryMethod subtype will not compile until a branch is added here.
 */
fun BFFDeliveryMethod.toDeliveryMethod(): DeliveryMethod = when (this) {
    is BFFDeliveryMethod.CourierDeliveryMethod -> toCourierDeliveryMethod()
    is BFFDeliveryMethod.EsiMail -> toMailDeliveryMethod()
    is BFFDeliveryMethod.PickupStation -> toPickupDeliveryMethod()
    is BFFDeliveryMethod.Unknown -> toUnknownDeliveryMethod()
}

/**
 * requireNotNull throws IllegalArgumentException naming the first null field, in argument order.
 * Courier is the only field allowed to stay null.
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
 * Only flavorText and formattedDeliveryDate are required; the time and shipping option pass
 * through as null.
 */
private fun BFFDeliveryMethod.EsiMail.toMailDeliveryMethod() = DeliveryMethod.EsiMail(
    requireNotNull(flavorText) { "Required value (flavorText) was null." },
    requireNotNull(formattedDeliveryDate) { "Required value (formattedDeliveryDate) was null." },
    formattedDeliveryTime,
    shippingOption?.toShippingOption(),
)

private fun BFFDeliveryMethod.PickupStation.toPickupDeliveryMethod() = DeliveryMethod.PickupStation(
    requireNotNull(flavorText) { "Required value (flavorText) was null." },
    requireNotNull(formattedDeliveryDate) { "Required value (formattedDeliveryDate) was null." },
    formattedDeliveryTime
)

/**
 * Even an unrecognised method must carry its key, or the mapping throws.
 */
private fun BFFDeliveryMethod.Unknown.toUnknownDeliveryMethod() = DeliveryMethod.Unknown(
    requireNotNull(key) { "Required value (key) was null." },
    requireNotNull(flavorText) { "Required value (flavorText) was null." },
    requireNotNull(formattedDeliveryDate) { "Required value (formattedDeliveryDate) was null." },
    formattedDeliveryTime
)
