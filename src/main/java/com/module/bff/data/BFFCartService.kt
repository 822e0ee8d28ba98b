/*
 * Runs the cart and checkout operations of CartRepository as calls on the BFF Retrofit API, each
 * on the I/O dispatcher, and hands back a DataResponse instead of throwing. Every method follows
 * the same path: it maps the core request into a BFF body, calls the API, throws a BFF throwable
 * for a non-success status, maps the body into a checkout cart or order detail, and throws
 * InvalidBFFResponseError when that mapping yields null. One catch around each call reports any
 * throwable under the method's request name and turns it into DataResponse.Error, so callers only
 * ever see failures as values. The dispatcher and reporter are passed through to BaseBFFService.
 */
package com.module.bff.data

import com.module.api.data.CartRepository
import com.module.api.data.report.ErrorReporter
import com.module.bff.models.BFFSetCartDeliveryAddressRequest
import com.module.bff.models.BFFSetCartPaymentMethodRequest
import com.module.bff.models.BFFThrowable
import com.module.bff.models.toBFFRequest
import com.module.bff.models.toBFFThrowable
import com.module.bff.util.BFFModuleRetrofitAPI
import com.module.bff.util.InvalidBFFResponseError
import com.module.core.models.CreateCartRequest
import com.module.core.models.PlaceOrderRequest
import com.module.core.models.SetCartDeliveryAddressRequest
import com.module.core.models.SetCartDeliveryMethodRequest
import com.module.core.models.SetCartPaymentMethodRequest
import com.module.core.models.SetCartTipAmountRequest
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher defaults to Dispatchers.IO, and every withContext block below runs on whatever
 * dispatcher is passed here.
 */
internal class BFFCartService constructor(
    private val api: BFFModuleRetrofitAPI,
    errorReporter: ErrorReporter,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseBFFService(errorReporter, ioDispatcher), CartRepository {

    override suspend fun fetchCart(cartId: String) = withContext(ioDispatcher) {
        // The request name serves twice: it labels the report sent to the error reporter, and it
        // is the last fallback for the path in DataResponse.Error.
        val requestName = "FetchCart"
        try {
            val response = api.getCart(cartId)
            // A non-success status becomes a throwable here so that it reaches the catch below and
            // is handled the same way as a network failure.
            if (!response.isSuccessful) throw response.toBFFThrowable()

            // The cart is null if the body is missing or if it maps to null.
            val cart = response.body()?.toCheckoutCart()
            // The encoded path of the request that was actually sent is read so that an
            // invalid-body error can name the endpoint; it goes unused on success.
            val path = response.raw().request.url.encodedPath

            return@withContext if (cart != null) {
                DataResponse.Success(cart)
            } else {
                // The catch below in this same method catches this throw, so an empty body ends as
                // DataResponse.Error carrying this path rather than as an exception to the caller.
                throw InvalidBFFResponseError(requestName, path)
            }
        } catch (e: Throwable) {
            // Every throwable is reported first, including failures thrown by the API call itself
            // and the two throws above.
            errorReporter.reportError(e, requestName)
            // Only a BFFThrowable supplies the message and code. The path comes from the
            // BFFThrowable, then from InvalidBFFResponseError, then from requestName. For example,
            // a timeout gives errorMessage null, errorCode null and path "FetchCart".
            return@withContext DataResponse.Error(
                errorMessage = (e as? BFFThrowable)?.bffError?.flavorText,
                cause = e,
                errorCode = (e as? BFFThrowable)?.bffError?.errorCode,
                path = (e as? BFFThrowable)?.path ?: (e as? InvalidBFFResponseError)?.path
                ?: requestName,
            )
        }
    }

    override suspend fun createCart(request: CreateCartRequest) = withContext(ioDispatcher) {
        val requestName = "CreateCart"
        try {
            // createAnonymousCart keeps the API's default value
            val response = api.createCart(
                requestBody = request.toBFFRequest(),
            )
            // The same sequence as fetchCart follows: throw on a bad status, map the body to a
            // cart, and capture the path for the null case.
            if (!response.isSuccessful) throw response.toBFFThrowable()

            val cart = response.body()?.toCheckoutCart()
            val path = response.raw().request.url.encodedPath

            return@withContext if (cart != null) {
                DataResponse.Success(cart)
            } else {
                // Caught just below and turned into an Error whose path is the request's encoded
                // URL path.
                throw InvalidBFFResponseError(requestName, path)
            }
        } catch (e: Throwable) {
            errorReporter.reportError(e, requestName)
            return@withContext DataResponse.Error(
                errorMessage = (e as? BFFThrowable)?.bffError?.flavorText,
                cause = e,
                errorCode = (e as? BFFThrowable)?.bffError?.errorCode,
                path = (e as? BFFThrowable)?.path ?: (e as? InvalidBFFResponseError)?.path
                ?: requestName,
            )
        }
    }

    override suspend fun placeOrder(placeOrderRequest: PlaceOrderRequest) =
        withContext(ioDispatcher) {
            // The label differs from the method name, so placing an order appears in reports and
            // fallback paths as "CheckoutCart".
            val requestName = "CheckoutCart"
            try {
                // The cart id goes to the API as its own argument, and the whole request is also
                // mapped into the body.
                val response = api.checkoutCart(
                    cartId = placeOrderRequest.cartId,
                    requestBody = placeOrderRequest.toBFFRequest(),
                )
                if (!response.isSuccessful) throw response.toBFFThrowable()

                // Unlike the other calls, a successful checkout yields an order detail, not a
                // cart.
                val orderDetail = response.body()?.toOrderDetail()
                val path = response.raw().request.url.encodedPath

                return@withContext if (orderDetail != null) {
                    DataResponse.Success(orderDetail)
                } else {
                    // An empty or unmappable checkout body is reported and returned as an Error
                    // with the endpoint path, just like the cart calls.
                    throw InvalidBFFResponseError(requestName, path)
                }
            } catch (e: Throwable) {
                errorReporter.reportError(e, requestName)
                return@withContext DataResponse.Error(
                    errorMessage = (e as? BFFThrowable)?.bffError?.flavorText,
                    cause = e,
                    errorCode = (e as? BFFThrowable)?.bffError?.errorCode,
                    path = (e as? BFFThrowable)?.path ?: (e as? InvalidBFFResponseError)?.path
                    ?: requestName,
                )
            }
        }

    override suspend fun setDeliveryAddress(
        cartId: String,
        request: SetCartDeliveryAddressRequest,
    ) = withContext(ioDispatcher) {
        val requestName = "SetCartDeliveryAddress"
        try {
            // This body is built by a factory on the BFF model, not by a toBFFRequest extension.
            val response = api.setCartDeliveryAddress(
                cartId = cartId,
                requestBody = BFFSetCartDeliveryAddressRequest.fromSetCartDeliveryAddressRequest(
                    request,
                ),
            )
            // A failed status is thrown here and handled by the shared catch logic below.
            if (!response.isSuccessful) throw response.toBFFThrowable()

            val cart = response.body()?.toCheckoutCart()
            val path = response.raw().request.url.encodedPath

            return@withContext if (cart != null) {
                DataResponse.Success(cart)
            } else {
                throw InvalidBFFResponseError(requestName, path)
            }
        } catch (e: Throwable) {
            errorReporter.reportError(e, requestName)
            return@withContext DataResponse.Error(
                errorMessage = (e as? BFFThrowable)?.bffError?.flavorText,
                cause = e,
                errorCode = (e as? BFFThrowable)?.bffError?.errorCode,
                path = (e as? BFFThrowable)?.path ?: (e as? InvalidBFFResponseError)?.path
                ?: requestName,
            )
        }
    }

    override suspend fun setPaymentMethod(
        cartId: String,
        request: SetCartPaymentMethodRequest,
    ) = withContext(ioDispatcher) {
        val requestName = "SetCartPaymentMethod"
        try {
            // The payment method body is built by a factory on the BFF model as well.
            val response = api.setCartPaymentMethod(
                cartId = cartId,
                requestBody = BFFSetCartPaymentMethodRequest.fromSetCartPaymentMethodRequest(
                    request,
                ),
            )
            if (!response.isSuccessful) throw response.toBFFThrowable()

            val cart = response.body()?.toCheckoutCart()
            // Read for the null-body case only.
            val path = response.raw().request.url.encodedPath

            return@withContext if (cart != null) {
                DataResponse.Success(cart)
            } else {
                throw InvalidBFFResponseError(requestName, path)
            }
        } catch (e: Throwable) {
            errorReporter.reportError(e, requestName)
            return@withContext DataResponse.Error(
                errorMessage = (e as? BFFThrowable)?.bffError?.flavorText,
                cause = e,
                errorCode = (e as? BFFThrowable)?.bffError?.errorCode,
                path = (e as? BFFThrowable)?.path ?: (e as? InvalidBFFResponseError)?.path
                ?: requestName,
            )
        }
    }

    override suspend fun setDeliveryMethod(
        cartId: String,
        request: SetCartDeliveryMethodRequest,
    ) = withContext(ioDispatcher) {
        val requestName = "SetCartDeliveryMethod"
        try {
            // The delivery method goes through the toBFFRequest extension, so its mapping lives
            // with the BFF models.
            val response = api.setCartDeliveryMethod(
                cartId = cartId,
                requestBody = request.toBFFRequest(),
            )
            if (!response.isSuccessful) throw response.toBFFThrowable()

            val cart = response.body()?.toCheckoutCart()
            // Used only if the body fails to map.
            val path = response.raw().request.url.encodedPath

            return@withContext if (cart != null) {
                DataResponse.Success(cart)
            } else {
                throw InvalidBFFResponseError(requestName, path)
            }
        } catch (e: Throwable) {
            errorReporter.reportError(e, requestName)
            return@withContext DataResponse.Error(
                errorMessage = (e as? BFFThrowable)?.bffError?.flavorText,
                cause = e,
                errorCode = (e as? BFFThrowable)?.bffError?.errorCode,
                path = (e as? BFFThrowable)?.path ?: (e as? InvalidBFFResponseError)?.path
                ?: requestName,
            )
        }
    }

    override suspend fun setTipAmount(
        cartId: String,
        request: SetCartTipAmountRequest,
    ) = withContext(ioDispatcher) {
        // This lowercase label is the exact string that reports and fallback paths will show for
        // tip updates.
        val requestName = "setCartTipAmount"

        try {
            // The cart id and the tip request are sent together, and the reply is the updated
            // cart.
            val response = api.setCartTipAmount(
                cartId = cartId,
                requestBody = request.toBFFRequest(),
            )

            if (!response.isSuccessful) throw response.toBFFThrowable()

            val cart = response.body()?.toCheckoutCart()
            // Captured so that the null-body error can name the endpoint.
            val path = response.raw().request.url.encodedPath

            return@withContext if (cart != null) {
                DataResponse.Success(cart)
            } else {
                throw InvalidBFFResponseError(requestName, path)
            }
        } catch (e: Throwable) {
            errorReporter.reportError(e, requestName)
            return@withContext DataResponse.Error(
                errorMessage = (e as? BFFThrowable)?.bffError?.flavorText,
                cause = e,
                errorCode = (e as? BFFThrowable)?.bffError?.errorCode,
                path = (e as? BFFThrowable)?.path ?: (e as? InvalidBFFResponseError)?.path
                ?: requestName,
            )
        }
    }

    override suspend fun removeItemFromCart(cartId: String, itemId: String) =
        withContext(ioDispatcher) {
            val requestName = "removeItemFromCart"

            // Here the try is an expression: the success branch yields its DataResponse directly,
            // while the catch leaves through return@withContext.
            return@withContext try {
                // The item is removed by cart id and item id, and the reply carries the cart after
                // the removal.
                val response = api.deleteItemFromCart(cartId = cartId, itemId = itemId)

                if (!response.isSuccessful) throw response.toBFFThrowable()

                val cart = response.body()?.toCheckoutCart()
                val path = response.raw().request.url.encodedPath

                if (cart != null) {
                    DataResponse.Success(cart)
                } else {
                    // Thrown inside the try expression, so it too is caught and converted below.
                    throw InvalidBFFResponseError(requestName, path)
                }
            } catch (e: Throwable) {
                // Removal failures are reported under "removeItemFromCart" before being converted
                // to an Error.
                errorReporter.reportError(e, requestName)
                return@withContext DataResponse.Error(
                    errorMessage = (e as? BFFThrowable)?.bffError?.flavorText,
                    cause = e,
                    errorCode = (e as? BFFThrowable)?.bffError?.errorCode,
                    path = (e as? BFFThrowable)?.path ?: (e as? InvalidBFFResponseError)?.path
                    ?: requestName,
                )
            }
        }
}
