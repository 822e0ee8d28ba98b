/*
 * Abstracts turning card details into a Stripe token string or an error response.
 */
package com.rennolin.capsule.data.payment

import com.module.core.models.common.DataResponse
import com.stripe.android.model.CardParams

interface PaymentProvider {
    suspend fun createStripeToken(cardParams: CardParams): DataResponse<String>
}
