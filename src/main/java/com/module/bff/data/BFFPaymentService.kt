/*
 * Implements the payment repository over the BFF Retrofit API, returning a DataResponse instead of
 * letting exceptions escape. Each method switches to the inherited IO dispatcher. It throws when
 * the HTTP response is unsuccessful or when a required body is missing, and otherwise maps the
 * body to core CreditCard models. Any Throwable is reported under the request's name and converted
 * into DataResponse.Error.
 */
package com.module.bff.data

import com.module.api.data.PaymentRepository
import com.module.api.data.report.ErrorReporter
import com.module.bff.models.BFFCreatePaymentMethodRequest
import com.module.bff.models.BFFCreditCard
import com.module.bff.models.BFFThrowable
import com.module.bff.models.toBFFThrowable
import com.module.bff.util.BFFModuleRetrofitAPI
import com.module.bff.util.InvalidBFFResponseError
import com.module.core.models.CreditCard
import com.module.core.models.common.DataResponse

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The reporter and dispatcher are handed to BaseBFFService, and the methods read them from there;
 * the dispatcher defaults to Dispatchers.IO, but callers may supply another.
 */
class BFFPaymentService(
    private val api: BFFModuleRetrofitAPI,
    errorReporter: ErrorReporter,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseBFFService(errorReporter, ioDispatcher), PaymentRepository {

    override suspend fun fetchCreditCards(accountId: String): DataResponse<List<CreditCard>> {
        // This name tags the error report and is the last fallback for the error path.
        val requestName =  "FetchCreditCards"
        return withContext(ioDispatcher) {
            try {
                api.fetchCreditCards(accountId).run {
                    // A non-2xx response becomes a BFFThrowable, so it reaches the catch below and
                    // supplies the error's message, code and path.
                    if (!isSuccessful) throw toBFFThrowable()
                    // A successful response with no body still counts as a failure; the error
                    // records the request's encoded URL path.
                    body() ?: throw InvalidBFFResponseError(requestName, raw().request.url.encodedPath)
                }.map(BFFCreditCard::toCreditCard).let { DataResponse.Success(it) }
            } catch (t: Throwable) {
                errorReporter.reportError(t, requestName)
                // Message and code come only from a BFFThrowable; the path comes from a
                // BFFThrowable, then an InvalidBFFResponseError, then requestName. For example, an
                // IOException from the call yields a null message, a null code and the path
                // "FetchCreditCards".
                DataResponse.Error(
                    errorMessage = (t as? BFFThrowable)?.bffError?.flavorText,
                    cause = t,
                    errorCode = (t as? BFFThrowable)?.bffError?.errorCode,
                    path = (t as? BFFThrowable)?.path
                        ?: (t as? InvalidBFFResponseError)?.path
                        ?: requestName,
                )
            }
        }
    }

    override suspend fun createCreditCard(
        accountId: String,
        cardToken: String,
    ): DataResponse<CreditCard> {
        val requestName =  "CreatePaymentMethod"
        return withContext(ioDispatcher) {
            try {

                // The card token is wrapped in a request body, and the single returned card is
                // mapped directly rather than as a list.
                api.createPaymentMethod(accountId, BFFCreatePaymentMethodRequest(cardToken)).run {
                    if (!isSuccessful) throw toBFFThrowable()
                    body() ?: throw InvalidBFFResponseError(requestName, raw().request.url.encodedPath)
                }.toCreditCard().let { DataResponse.Success(it) }
            } catch (t: Throwable) {
                errorReporter.reportError(t, requestName)
                DataResponse.Error(
                    errorMessage = (t as? BFFThrowable)?.bffError?.flavorText,
                    cause = t,
                    errorCode = (t as? BFFThrowable)?.bffError?.errorCode,
                    path = (t as? BFFThrowable)?.path
                        ?: (t as? InvalidBFFResponseError)?.path
                        ?: requestName,
                )
            }
        }
    }

    override suspend fun deleteCreditCard(
        accountId: String,
        creditCardId: String,
    ): DataResponse<Unit> {
        val requestName = "DeleteCreditCard"
        return withContext(ioDispatcher) {
            try {
                api.deleteCreditCard(accountId, creditCardId).run {
                    if (!isSuccessful) throw toBFFThrowable()
                    // An empty body is a valid response for a delete
                    body() ?: Unit
                }.let { DataResponse.Success(it) }
            } catch (t: Throwable) {
                errorReporter.reportError(t, requestName)
                // No InvalidBFFResponseError is thrown in this method, so the path comes from a
                // BFFThrowable or falls back to "DeleteCreditCard".
                DataResponse.Error(
                    errorMessage = (t as? BFFThrowable)?.bffError?.flavorText,
                    cause = t,
                    errorCode = (t as? BFFThrowable)?.bffError?.errorCode,
                    path = (t as? BFFThrowable)?.path
                        ?: (t as? InvalidBFFResponseError)?.path
                        ?: requestName,
                )
            }
        }
    }

}
