/*
 * Implements the order repository over the backend API. Each of the four suspend methods switches
 * to the I/O dispatcher, sends the device time zone along with its arguments, and maps the
 * response body into a core model wrapped in DataResponse.Success. Every failure is reported to
 * the error reporter and returned as DataResponse.Error instead of being thrown. That includes a
 * non-successful status, a null body, or any Throwable from the call or the mapping.
 */
package com.module.bff.data

import com.module.api.data.OrderRepository
import com.module.api.data.report.ErrorReporter
import com.module.bff.models.BFFThrowable
import com.module.bff.models.BFFUpdateOrderDeliveryWindowRequest
import com.module.bff.models.toBFFThrowable
import com.module.bff.util.BFFModuleRetrofitAPI
import com.module.bff.util.InvalidBFFResponseError
import com.module.core.DeliveryWindowsForDay
import com.module.core.models.DeliveryWindow
import com.module.core.models.OrderDetail
import com.module.core.models.OrderHistory
import com.module.core.models.common.DataResponse
import com.module.core.utils.time.DateTimeHelper
import com.module.core.utils.time.DateUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dateTimeHelper defaults to DateUtils and supplies the time zone sent with every request. The
 * errorReporter and ioDispatcher are handed to BaseBFFService, and the methods below use them from
 * there.
 */
class BFFOrderService(
  private val api: BFFModuleRetrofitAPI,
  errorReporter: ErrorReporter,
  ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
  private val dateTimeHelper: DateTimeHelper = DateUtils,
): BaseBFFService(errorReporter, ioDispatcher), OrderRepository {

  override suspend fun fetchOrderHistory(): DataResponse<OrderHistory> =
    withContext(ioDispatcher) {
      val requestName = "FetchOrderHistory"
      try {
        val response = api.fetchOrderHistory(dateTimeHelper.getDeviceTimeZone())

        // Checking the status first keeps an error response out of the body mapping. The thrown
        // value goes to the catch below, which is the single exit for all failures.
        if (!response.isSuccessful) throw response.toBFFThrowable()

        val body = response.body()
        // The encoded URL path of the request actually sent is only used here if the body is null.
        val path = response.raw().request.url.encodedPath

        if (body != null) {
          DataResponse.Success(body.toOrderHistory())
        } else {
          // A null body is thrown rather than returned, so it gets the same reporting and Error
          // mapping as other failures, and its path is used in the Error.
          throw InvalidBFFResponseError(requestName, path)
        }
      } catch (e: Throwable) {
        // Reporting runs before the Error is built, for every failure kind, including exceptions
        // raised by toOrderHistory.
        errorReporter.reportError(throwable = e, requestName)

        // Message and code come only from a BFFThrowable's bffError. For example, an IOException
        // yields null message, null code and path "FetchOrderHistory". A BFFThrowable whose
        // bffError is null keeps its own path but gets null message and code.
        DataResponse.Error(
          errorMessage = (e as? BFFThrowable)?.bffError?.flavorText,
          cause = e,
          errorCode = (e as? BFFThrowable)?.bffError?.errorCode,
          // Prefer the failing path, falling back to the request name
          path = (e as? BFFThrowable)?.path
            ?: (e as? InvalidBFFResponseError)?.path
            ?: requestName
        )
      }
    }

  override suspend fun fetchOrder(
    orderId: String
  ): DataResponse<OrderDetail> =
    withContext(ioDispatcher) {
      val requestName = "FetchOrder"
      try {
        val response = api.fetchOrder(orderId, dateTimeHelper.getDeviceTimeZone())

        if (!response.isSuccessful) throw response.toBFFThrowable()

        val body = response.body()
        val path = response.raw().request.url.encodedPath

        if (body != null) {
          DataResponse.Success(body.toOrderDetail())
        } else {
          throw InvalidBFFResponseError(requestName, path)
        }
      } catch (e: Throwable) {
        errorReporter.reportError(throwable = e, requestName)

        DataResponse.Error(
          errorMessage = (e as? BFFThrowable)?.bffError?.flavorText,
          cause = e,
          errorCode = (e as? BFFThrowable)?.bffError?.errorCode,
          path = (e as? BFFThrowable)?.path
            ?: (e as? InvalidBFFResponseError)?.path
            ?: requestName
        )
      }
    }

  override suspend fun fetchRescheduleDeliveryWindowsForOrder(orderId: String): DataResponse<List<DeliveryWindowsForDay>> =
    withContext(ioDispatcher) {
      val requestName = "fetchRescheduleDeliveryWindowsForOrder"
      try {
        val response = api.fetchRescheduleDeliveryWindowsForOrder(
          timeZone = dateTimeHelper.getDeviceTimeZone(),
          orderId = orderId
        )

        if (!response.isSuccessful) throw response.toBFFThrowable()

        val body = response.body()
        val path = response.raw().request.url.encodedPath

        if (body != null) {
          // Days are mapped in response order. An empty list gives Success with an empty list, not
          // an Error.
          DataResponse.Success(body.map { it.toDeliveryWindowsForDay() })
        } else {
          throw InvalidBFFResponseError(requestName, path)
        }
      } catch (e: Throwable) {
        errorReporter.reportError(throwable = e, requestName)

        DataResponse.Error(
          errorMessage = (e as? BFFThrowable)?.bffError?.flavorText,
          cause = e,
          errorCode = (e as? BFFThrowable)?.bffError?.errorCode,
          path = (e as? BFFThrowable)?.path
            ?: (e as? InvalidBFFResponseError)?.path
            ?: requestName
        )
      }
    }

  override suspend fun updateOrderDeliveryWindow(
    orderId: String,
    deliveryWindow: DeliveryWindow,
    accountId: String
  ): DataResponse<OrderDetail> =
    withContext(ioDispatcher) {
      val requestName = "updateOrderDeliveryWindow"
      try {
        // Only the window's id and the account id are sent; no other field of deliveryWindow goes
        // into the request.
        val requestModel = BFFUpdateOrderDeliveryWindowRequest(
          deliveryWindowId = deliveryWindow.id,
          accountId = accountId
        )

        val response = api.updateOrderDeliveryWindow(
          timeZone = dateTimeHelper.getDeviceTimeZone(),
          orderId = orderId,
          requestBody = requestModel
        )

        if (!response.isSuccessful) throw response.toBFFThrowable()

        val body = response.body()
        val path = response.raw().request.url.encodedPath

        if (body != null) {
          // The update's response body is mapped to OrderDetail, so callers receive the order as
          // the backend returns it after the change.
          DataResponse.Success(body.toOrderDetail())
        } else {
          throw InvalidBFFResponseError(requestName, path)
        }
      } catch (e: Throwable) {
        errorReporter.reportError(throwable = e, requestName)

        DataResponse.Error(
          errorMessage = (e as? BFFThrowable)?.bffError?.flavorText,
          cause = e,
          errorCode = (e as? BFFThrowable)?.bffError?.errorCode,
          path = (e as? BFFThrowable)?.path
            ?: (e as? InvalidBFFResponseError)?.path
            ?: requestName
        )
      }
    }
}
