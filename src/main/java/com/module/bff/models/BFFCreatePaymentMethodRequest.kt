package com.module.bff.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Carries a card token as the only JSON field of a payment-method request.
 */
@JsonClass(generateAdapter = true)
data class BFFCreatePaymentMethodRequest(
    @Json(name = "cardToken")
    val cardToken: String
)
