/*
 * Cart screen state; the view-order button shows only when loaded items total a quantity above
 * zero.
 */
package com.rennolin.capsule.ui.orders

import com.module.core.models.CartItems

data class CartViewState(
    val showProgressBar: Boolean = false,
    val cartItems: CartItems? = null,
) {
    val showViewOrderButton: Boolean
        get() = cartItems != null && cartItems.totalItemQuantity > 0
}
