/*
 * Carries the cart, delivery window, address and card identifiers together.
 */
package com.module.core.models.cart

data class CheckoutCartRequest(
    val cartId: String,
    val deliveryWindowId: String,
    val deliveryAddressId: String,
    val stripeCardId: String
)
