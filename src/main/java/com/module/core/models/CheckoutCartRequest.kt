/*
 * Bundles the cart, delivery window, address and card ids for checkout.
 */
package com.module.core.models

data class CheckoutCartRequest(
    val cartId: String,
    val deliveryWindowId: String,
    val deliveryAddressId: String,
    val stripeCardId: String
)
