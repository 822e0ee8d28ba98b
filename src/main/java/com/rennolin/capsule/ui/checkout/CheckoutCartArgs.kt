/*
 * Pairs a checkout cart with its cart items as one value.
 */
package com.rennolin.capsule.ui.checkout

import com.module.core.models.CartItems
import com.module.core.models.cart.CheckoutCart

/**
 * Generated equality and copy cover both properties together.
 */
data class CheckoutCartArgs(
    val checkoutCart: CheckoutCart,
    val cartItems: CartItems
)
