/*
 * Pairs a cart identifier with a tip amount held as text.
 */
package com.module.core.models

data class SetCartTipAmountRequest(
    val cartUUID: String,
    val tipAmount: String,
)
