/*
 * Pairs a cart identifier with the payment method chosen for it.
 */
package com.module.core.models

data class SetCartPaymentMethodRequest(
    val cartUUID: String,
    val paymentMethodId: String,
)
