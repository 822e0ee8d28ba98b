/*
 * Turns a checkout cart decoded by Moshi, where every field may be missing, into the core
 * CheckoutCart model. The conversion fails if a required field is null. Otherwise it passes values
 * through, defaults flags to false and leaves optional parts null. Nested objects and item lists
 * are converted by their own conversion methods.
 */
package com.module.bff.models

import com.module.core.models.cart.CheckoutCart
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter for this class. Each property defaults to null, so JSON with absent
 * or null keys still decodes, and the checks happen later in toCheckoutCart.
 */
@JsonClass(generateAdapter = true)
data class BFFCheckoutCart(
    @Json(name = "id") val id: String? = null,
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "accountId") val accountId: String? = null,
    @Json(name = "deliveryAddress") val deliveryAddress: BFFDeliveryAddress? = null,
    @Json(name = "paymentMethod") val paymentMethod: BFFCreditCard? = null,
    @Json(name = "showPrice") val showPrice: Boolean? = null,
    @Json(name = "source") val source: String? = null,
    @Json(name = "subtotal") val subtotalInDollars: Float? = null,
    @Json(name = "tax") val taxInDollars: Float? = null,
    @Json(name = "tip") val tip: Float? = null,
    @Json(name = "total") val totalInDollars: Float? = null,
    @Json(name = "verifyId") val verifyId: Boolean? = null,
    @Json(name = "creditsApplied") val creditsAppliedInDollars: Float? = null,
    @Json(name = "prescriptionCartItems") val prescriptionCartItems: List<BFFPrescriptionCartItem>? = null,
    @Json(name = "deliveryMethod") val deliveryMethod: BFFDeliveryMethod? = null,
    @Json(name = "otcCartItems") val otcCartItems: List<BFFOTCCartItem>? = null
) {
    /**
     * The checks run in a fixed order, and requireNotNull throws IllegalArgumentException at the
     * first null. The message therefore names only the first missing field, for example id before
     * uuid.
     */
    fun toCheckoutCart(): CheckoutCart {
        // All required values are validated before any conversion takes place
        val id = requireNotNull(this.id) { "Required value (id) was null." }
        val accountId = requireNotNull(this.accountId) { "Required value (account) was null." }
        // An empty list passes this check, and the cart then has no prescription items; only null
        // fails.
        val prescriptionCartItems = requireNotNull(this.prescriptionCartItems) { "Required value (prescriptionCartItems) was null." }
        val uuid = requireNotNull(this.uuid) { "Required value (uuid) was null." }
        val subtotalInDollars = requireNotNull(this.subtotalInDollars) { "Required value (subtotalInDollars) was null." }
        val creditsAppliedInDollars = requireNotNull(this.creditsAppliedInDollars) { "Required value (creditsAppliedInDollars) was null." }
        val taxInDollars = requireNotNull(this.taxInDollars) { "Required value (taxInDollars) was null." }
        val totalInDollars = requireNotNull(this.totalInDollars) { "Required value (totalInDollars) was null." }
        val otcCartItems = requireNotNull(this.otcCartItems) { "Required value (otcCartItems) was null." }
        // If verifyId or showPrice is null or absent, `== true` gives false. A null tip, source,
        // address, payment method or delivery method stays null and does not throw.
        return CheckoutCart(
            id = id,
            accountId = accountId,
            uuid = uuid,
            subtotalInDollars = subtotalInDollars,
            creditsAppliedInDollars = creditsAppliedInDollars,
            taxInDollars = taxInDollars,
            totalInDollars = totalInDollars,
            verifyId = verifyId == true,
            showPrice = showPrice == true,
            tip = tip,
            source = source,
            deliveryAddress = deliveryAddress?.toDeliveryAddress(),
            paymentMethod = paymentMethod?.toCreditCard(),
            prescriptionCartItems = prescriptionCartItems.map { it.toPrescriptionCartItem() },
            deliveryMethod = deliveryMethod?.toDeliveryMethod(),
            otcCartItems = otcCartItems.toOTCCartItems()
        )
    }
}
