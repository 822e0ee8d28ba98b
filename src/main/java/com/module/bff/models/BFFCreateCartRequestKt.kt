/*
 * Converts a core CreateCartRequest to the BFF body, copying fields directly and building OTC
 * items from its item map through BFFOTCCartItem.fromItemMap.
 */
package com.module.bff.models

import com.module.core.models.CreateCartRequest

fun CreateCartRequest.toBFFRequest(): BFFCreateCartRequest = BFFCreateCartRequest(
    accountId = accountId,
    prescriptionItemIds = prescriptionItemIds,
    otcItems = BFFOTCCartItem.fromItemMap(otcItems),
    source = source,
    userId = userId,
)
