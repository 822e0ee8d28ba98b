/*
 * Maps a core PlaceOrderRequest to the BFF request body, copying only expectedCreditAmount.
 */
package com.module.bff.models

import com.module.core.models.PlaceOrderRequest

/**
 * Convert PlaceOrderRequest to BFFPlaceOrderRequest
 */
fun PlaceOrderRequest.toBFFRequest(): BFFPlaceOrderRequest {
    return BFFPlaceOrderRequest(expectedCreditAmount = expectedCreditAmount)
}
