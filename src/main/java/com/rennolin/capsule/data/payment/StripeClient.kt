/*
 * Turns Stripe's callback-based card tokenization into a suspending call that implements
 * PaymentProvider. The coroutine waits until the SDK invokes one of two callbacks, which resumes
 * it with either the token id or an error response.
 */
package com.rennolin.capsule.data.payment

import com.module.api.data.report.ErrorReporter
import com.module.core.models.common.DataResponse
import com.stripe.android.ApiResultCallback
import com.stripe.android.Stripe
import com.stripe.android.model.CardParams
import com.stripe.android.model.Token
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class StripeClient(
    private val stripeInstance: Stripe,
    val errorReporter: ErrorReporter
) : PaymentProvider {

    override suspend fun createStripeToken(cardParams: CardParams): DataResponse<String> {
        // Each callback path resumes the continuation once; resuming it a second time would throw
        // IllegalStateException.
        return suspendCoroutine { continuation ->
            stripeInstance.createCardToken(
                cardParams,
                callback = object : ApiResultCallback<Token> {
                    override fun onError(e: Exception) {
                        // Reports the exception first, then returns its message, which may be
                        // null, wrapped as an error.
                        errorReporter.reportError(e)
                        continuation.resume(DataResponse.Error(e.message))
                    }

                    override fun onSuccess(result: Token) {
                        continuation.resume(DataResponse.Success(result.id))
                    }
                }
            )
        }
    }
}
