/*
 * Maps a Moshi-decoded order payload, where every field may be null, into the core OrderDetail
 * model. Moshi fills the data class from JSON using the @Json key names. toOrderDetail then parses
 * the two GMT timestamps and throws IllegalArgumentException when a required field is missing.
 * After that it converts the nested payload objects through their own mappers and passes
 * everything by position to the OrderDetail constructor. Optional values such as flavor text, tip,
 * first-order flag, step and reschedule pass through as null.
 */
package com.module.bff.models

import com.module.core.models.DeliveryAddress
import com.module.core.models.OrderDetail
import com.module.core.models.OrderStatus
import com.module.core.models.Reschedule
import com.module.core.models.Step
import com.module.core.utils.time.DateUtils
import com.module.core.utils.time.DeliveryMethod
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Every property defaults to null, so the generated adapter accepts JSON objects that omit any
 * key, and required fields are enforced only later in toOrderDetail. Some property names differ
 * from their JSON keys: the key "stepNum" fills step, and "completedAt" fills
 * completedAtGMTString.
 */
@JsonClass(generateAdapter = true)
data class BFFOrderDetail(
    @Json(name = "cartUUID") val cartUUID: String? = null,
    @Json(name = "completedAt") val completedAtGMTString: String? = null,
    @Json(name = "completedAtFlavorText") val completedAtFlavorText: String? = null,
    @Json(name = "creditsApplied") val creditsAppliedInDollars: Float? = null,
    @Json(name = "deliveryAddress") val deliveryAddress: BFFDeliveryAddress? = null,
    @Json(name = "deliveryMethod") val deliveryMethod: BFFDeliveryMethod? = null,
    @Json(name = "flavorText") val flavorText: String? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "isFirstOrder") val isFirstOrder: Boolean? = null,
    @Json(name = "items") val items: List<BFFOrderItem>? = null,
    @Json(name = "orderCreatedAt") val orderCreatedAtGMTString: String? = null,
    @Json(name = "shippingCost") val shippingCostInDollars: Float? = null,
    @Json(name = "status") val status: BFFOrderStatus? = null,
    @Json(name = "statusLastUpdated") val statusLastUpdated: String? = null,
    @Json(name = "statusText") val statusText: String? = null,
    @Json(name = "stepNum") val step: BFFStep? = null,
    @Json(name = "subtotal") val subtotalInDollars: Float? = null,
    @Json(name = "tip") val tipInDollars: Float? = null,
    @Json(name = "tax") val taxInDollars: Float? = null,
    @Json(name = "total") val totalInDollars: Float? = null,
    @Json(name = "reschedule") val reschedule: BFFReschedule? = null
) {

    /**
     * Either returns a fully built OrderDetail or throws IllegalArgumentException whose message
     * names one missing field.
     */
    fun toOrderDetail(): OrderDetail {
        // Dates are parsed before any required value is validated.
        val completedAt: ZonedDateTime? =
            completedAtGMTString?.let { DateUtils.convertGMTDateStringToZonedDateTime(it, ZoneId.of("GMT")) }
        // Parsed the same way as completedAt, with zone GMT; a null string yields a null timestamp
        // instead of an error.
        val orderCreatedAt: ZonedDateTime? =
            orderCreatedAtGMTString?.let { DateUtils.convertGMTDateStringToZonedDateTime(it, ZoneId.of("GMT")) }

        // The checks run top to bottom and stop at the first null, so a payload missing both id
        // and items reports only id.
        val requiredId = id ?: throw IllegalArgumentException("Required value (id) was null.")
        val requiredStatus = status ?: throw IllegalArgumentException("Required value (status) was null.")
        val requiredItems = items ?: throw IllegalArgumentException("Required value (items) was null.")
        val requiredStatusLastUpdated = statusLastUpdated
            ?: throw IllegalArgumentException("Required value (statusLastUpdated) was null.")
        val requiredStatusText = statusText ?: throw IllegalArgumentException("Required value (statusText) was null.")
        val requiredSubtotal = subtotalInDollars
            ?: throw IllegalArgumentException("Required value (subtotal) was null.")
        val requiredCreditsApplied = creditsAppliedInDollars
            ?: throw IllegalArgumentException("Required value (creditsApplied) was null.")
        val requiredShippingCost = shippingCostInDollars
            ?: throw IllegalArgumentException("Required value (shippingCost) was null.")
        val requiredTax = taxInDollars ?: throw IllegalArgumentException("Required value (tax) was null.")
        val requiredTotal = totalInDollars ?: throw IllegalArgumentException("Required value (total) was null.")
        val requiredCartUUID = cartUUID ?: throw IllegalArgumentException("Required value (cartUUID) was null.")
        val requiredDeliveryMethod = deliveryMethod
            ?: throw IllegalArgumentException("Required value (deliveryMethod) was null.")
        val requiredDeliveryAddress = deliveryAddress
            ?: throw IllegalArgumentException("Required value (deliveryAddress) was null.")

        // The nested conversions run only after every required check has passed, so a missing
        // field is reported before any nested mapper is called.
        val method: DeliveryMethod = requiredDeliveryMethod.toDeliveryMethod()
        val address: DeliveryAddress = requiredDeliveryAddress.toDeliveryAddress()
        // map keeps the item order, and an empty list is accepted; only a null list fails.
        val orderItems = requiredItems.map { it.toOrderItem() }
        val orderStatus: OrderStatus = requiredStatus.toOrderStatus()
        // The step and reschedule values are optional, so an absent one stays null instead of
        // causing a failure.
        val orderStep: Step? = step?.toStep()
        val orderReschedule: Reschedule? = reschedule?.toReschedule()

        // Arguments are passed by position, so this order must match the OrderDetail constructor.
        // Swapping two Float amounts, such as tax and total, would still compile but would put
        // each value in the wrong field.
        return OrderDetail(
            requiredId,
            completedAt,
            method,
            address,
            flavorText,
            orderItems,
            orderStatus,
            requiredStatusLastUpdated,
            requiredStatusText,
            orderStep,
            tipInDollars,
            requiredSubtotal,
            requiredCreditsApplied,
            orderCreatedAt,
            requiredShippingCost,
            requiredTax,
            requiredTotal,
            requiredCartUUID,
            completedAtFlavorText,
            isFirstOrder,
            orderReschedule
        )
    }
}
