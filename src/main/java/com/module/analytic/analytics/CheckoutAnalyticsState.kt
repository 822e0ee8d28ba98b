/*
 * Holds the checkout cart, its items and an optional chosen delivery window; cartId reads the
 * cart's id.
 */
package com.module.analytic.analytics

import com.module.core.models.CartItems
import com.module.core.models.DeliveryWindow
import com.module.core.models.cart.CheckoutCart

data class CheckoutAnalyticsState(
    val checkoutCart: CheckoutCart,
    val cartItems: CartItems,
    val selectedDeliveryWindow: DeliveryWindow? = null
) {
    val cartId: String get() = checkoutCart.id
}
