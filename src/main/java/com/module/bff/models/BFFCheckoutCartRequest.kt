/*
 * Carries the identifiers needed to check out a cart and maps them to the JSON names this request
 * uses, with cartId sent as id.
 */
package com.module.bff.models

import com.module.core.models.cart.CheckoutCartRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFCheckoutCartRequest(
    @Json(name = "id") val cartId: String,
    @Json(name = "deliveryWindowId") val deliveryWindowId: String,
    @Json(name = "deliveryAddressId") val deliveryAddressId: String,
    @Json(name = "stripeCardId") val stripeCardId: String,
) {
  companion object {
    /**
     * Copies the four identifiers one-to-one from the core CheckoutCartRequest; only the argument
     * order differs.
     */
    fun fromCheckoutCartRequest(request: CheckoutCartRequest) =
        BFFCheckoutCartRequest(
            cartId = request.cartId,
            deliveryAddressId = request.deliveryAddressId,
            deliveryWindowId = request.deliveryWindowId,
            stripeCardId = request.stripeCardId,
        )
  }
}
