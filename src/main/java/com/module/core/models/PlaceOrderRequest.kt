/*
 * Request body naming the cart to order and an optional expected credit amount.
 */
package com.module.core.models

import androidx.annotation.Keep

@Keep
data class PlaceOrderRequest(
    val cartId: String,
    val expectedCreditAmount: String?
)
