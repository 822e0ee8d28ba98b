/*
 * Fetches the delivery windows for a cart and delivery address from the BFF API on the I/O
 * dispatcher, mapping each element of the body into a DeliveryWindowsForDay. A failed HTTP status
 * and a null body are both thrown inside the try block. The catch block reports each failure under
 * the request name and turns it into a DataResponse.Error carrying the BFF error details when they
 * are present.
 */
package com.module.bff.data

import com.module.api.data.DeliveryWindowRepository
import com.module.api.data.report.ErrorReporter
import com.module.bff.models.BFFError
import com.module.bff.models.BFFThrowable
import com.module.bff.models.toBFFThrowable
import com.module.bff.util.BFFModuleRetrofitAPI
import com.module.bff.util.InvalidBFFResponseError
import com.module.core.DeliveryWindowsForDay
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BFFDeliveryWindowService (
    private val api: BFFModuleRetrofitAPI,
    errorReporter: ErrorReporter,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : DeliveryWindowRepository, BaseBFFService(
    errorReporter = errorReporter,
    ioDispatcher = ioDispatcher
) {

    override suspend fun fetchDeliveryWindowsForCart(
        cartId: String,
        deliveryAddressId: String
    ): DataResponse<List<DeliveryWindowsForDay>> {
        val requestName = "FetchDeliveryWindowsForCart"

        return withContext(ioDispatcher) {
            try {
                // Both ids are passed to the API as given, with no checks for blank values here.
                val response = api.fetchDeliveryWindowsForCart(
                    cartId = cartId,
                    deliveryAddressId = deliveryAddressId
                )
                if (response.isSuccessful) {
                    val encodedPath = response.raw().request.url.encodedPath
                    // Only a null body is treated as invalid. An empty list maps to Success with
                    // no windows, so callers must handle an empty result themselves.
                    val data = response.body()
                        ?.map { it.toDeliveryWindowsForDay() }
                        ?: throw InvalidBFFResponseError(requestName, encodedPath)
                    DataResponse.Success(data)
                } else {
                    // The error is thrown inside the try block so it reaches the catch below
                    // rather than escaping to the caller.
                    throw response.toBFFThrowable()
                }
            } catch (t: Throwable) {
                errorReporter.reportError(t, requestName)
                // The path falls back in order: the BFFThrowable path, then the
                // InvalidBFFResponseError path, then requestName. For example, a null body with no
                // BFFThrowable gives the encoded URL path of the request.
                val bffThrowable = t as? BFFThrowable
                val bffError: BFFError? = bffThrowable?.bffError
                DataResponse.Error(
                    errorMessage = bffError?.flavorText,
                    cause = t,
                    errorCode = bffError?.errorCode,
                    // Prefer the path reported by the failure, falling back to the request name
                    path = bffThrowable?.path
                        ?: (t as? InvalidBFFResponseError)?.path
                        ?: requestName
                )
            }
        }
    }
}
