/*
 * Request body for choosing a cart's payment method, holding two required strings under matching
 * JSON names; the companion factory builds it field by field from the core
 * SetCartPaymentMethodRequest.
 */
package com.module.bff.models

import com.module.core.models.SetCartPaymentMethodRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * BFF model for setting cart payment method
 */
@JsonClass(generateAdapter = true)
data class BFFSetCartPaymentMethodRequest(
    @Json(name = "cartUUID")
    val cartUUID: String,

    @Json(name = "paymentMethodId")
    val paymentMethodId: String
) {
    companion object {
        fun fromSetCartPaymentMethodRequest(request: SetCartPaymentMethodRequest): BFFSetCartPaymentMethodRequest {
            return BFFSetCartPaymentMethodRequest(
                cartUUID = request.cartUUID,
                paymentMethodId = request.paymentMethodId
            )
        }
    }
}
