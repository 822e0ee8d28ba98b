/*
 * Converts a core SetCartTipAmountRequest into the BFF tip request, with tipAmount becoming tip.
 */
@file:JvmName("BFFUpdateTipAmountRequestKt")

package com.module.bff.models

import com.module.core.models.SetCartTipAmountRequest

fun SetCartTipAmountRequest.toBFFRequest(): BFFUpdateTipAmountRequest {
    return BFFUpdateTipAmountRequest(
        tip = tipAmount,
        cartUUID = cartUUID
    )
}
