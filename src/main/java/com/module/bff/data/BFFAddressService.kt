/*
 * Implements the address repository against the BFF backend: each of the six operations switches
 * to the IO dispatcher, calls one endpoint of the Retrofit API and turns the outcome into a
 * DataResponse. A result counts as success only if the HTTP status is successful and, for every
 * operation except delete, the body is non-null; that body is then mapped into core models. Every
 * failure is caught, reported under the request's name and returned as DataResponse.Error rather
 * than thrown. This covers error statuses, missing bodies, mapping or verification exceptions and
 * network errors. Update and both force operations also require the backend to confirm the address
 * was linked to the account.
 */
package com.module.bff.data

import com.module.api.data.AddressRepository
import com.module.api.data.report.ErrorReporter
import com.module.bff.models.BFFCreateDeliveryAddressRequest
import com.module.bff.models.BFFThrowable
import com.module.bff.models.BFFUpdateDeliveryAddressRequest
import com.module.bff.models.toBFFThrowable
import com.module.bff.util.BFFModuleRetrofitAPI
import com.module.bff.util.InvalidBFFResponseError
import com.module.core.models.CreateDeliveryAddressResponse
import com.module.core.models.DeliveryAddress
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * errorReporter and ioDispatcher are passed to BaseBFFService, and the methods read them from
 * there; the dispatcher defaults to Dispatchers.IO but a caller may supply another.
 */
internal class BFFAddressService(
    private val api: BFFModuleRetrofitAPI,
    errorReporter: ErrorReporter,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseBFFService(errorReporter, ioDispatcher), AddressRepository {
    override suspend fun fetchDeliveryAddresses(accountId: String): DataResponse<List<DeliveryAddress>> {
        val requestName = "FetchDeliveryAddresses"
        // The request and the mapping run on ioDispatcher, and the returned DataResponse is handed
        // back in the caller's context.
        return withContext(ioDispatcher) {
            try {
                val response = api.getDeliveryAddresses(accountId)

                // Retrofit treats only 2xx codes as successful. Any other status becomes a
                // BFFThrowable so the single catch below builds the error result, and the body is
                // not read.
                if (!response.isSuccessful) throw response.toBFFThrowable()

                val deliveryAddresses = response.body()
                // The path is the encoded URL path of the request actually sent. It is captured
                // before the null check so the InvalidBFFResponseError can name the endpoint that
                // returned no body.
                val path = response.raw().request.url.encodedPath

                // A successful status without a body is treated as an invalid response, not as an
                // empty address list.
                deliveryAddresses ?: throw InvalidBFFResponseError(requestName, path)

                // An empty list from the backend yields Success with an empty list; an exception
                // thrown while mapping any element is caught below.
                DataResponse.Success(deliveryAddresses.map { it.toDeliveryAddress() })
            } catch (error: Throwable) {
                // Every Throwable lands here, is reported first, and is then converted into an
                // error result.
                errorReporter.reportError(error, requestName)

                // Message and code come only from a BFFThrowable, and the path falls back through
                // the two error types to the request name. A null body gives null message and code
                // with the request's URL path; a connection failure gives null message and code
                // with path "FetchDeliveryAddresses".
                DataResponse.Error(
                    errorMessage = (error as? BFFThrowable)?.bffError?.flavorText,
                    cause = error,
                    errorCode = (error as? BFFThrowable)?.bffError?.errorCode,
                    path = (error as? BFFThrowable)?.path ?: (error as? InvalidBFFResponseError)?.path ?: requestName
                )
            }
        }
    }

    /**
     * Converts the core address into a create request and maps the body. Unlike the update and
     * force operations, it does not check addressAddedToAccount.
     */
    override suspend fun createDeliveryAddress(
        accountId: String,
        deliveryAddress: DeliveryAddress
    ): DataResponse<CreateDeliveryAddressResponse> {
        val requestName = "CreateDeliveryAddress"
        return withContext(ioDispatcher) {
            try {
                val deliveryAddressRequest = BFFCreateDeliveryAddressRequest.fromDeliveryAddress(deliveryAddress)
                val response = api.createDeliveryAddress(accountId, deliveryAddressRequest)

                if (!response.isSuccessful) throw response.toBFFThrowable()

                val path = response.raw().request.url.encodedPath
                val createDeliveryAddressResponse = response.body()

                // A successful status with no body becomes InvalidBFFResponseError, so the error
                // result carries the request's URL path.
                createDeliveryAddressResponse ?: throw InvalidBFFResponseError(requestName, path)
                DataResponse.Success(createDeliveryAddressResponse.toCreateDeliveryAddressResponse())
            } catch (error: Throwable) {
                errorReporter.reportError(error, requestName)

                DataResponse.Error(
                    errorMessage = (error as? BFFThrowable)?.bffError?.flavorText,
                    cause = error,
                    errorCode = (error as? BFFThrowable)?.bffError?.errorCode,
                    path = (error as? BFFThrowable)?.path ?: (error as? InvalidBFFResponseError)?.path ?: requestName
                )
            }
        }
    }

    /**
     * Only deliveryAddress.id is sent. Any successful status counts as deleted, and the body is
     * never read, so an empty body is fine.
     */
    override suspend fun deleteDeliveryAddress(
        accountId: String,
        deliveryAddress: DeliveryAddress
    ): DataResponse<Unit> {
        val requestName = "DeleteDeliveryAddress"

        return withContext(ioDispatcher) {
            try {
                // A failure here or a non-2xx status leaves no URL path, so the path in the error
                // result is the BFFThrowable's path or "DeleteDeliveryAddress".
                val response = api.deleteDeliveryAddresses(accountId, deliveryAddress.id)

                if (!response.isSuccessful) throw response.toBFFThrowable()

                DataResponse.Success(Unit)
            } catch (error: Throwable) {
                errorReporter.reportError(error, requestName)

                DataResponse.Error(
                    errorMessage = (error as? BFFThrowable)?.bffError?.flavorText,
                    cause = error,
                    errorCode = (error as? BFFThrowable)?.bffError?.errorCode,
                    path = (error as? BFFThrowable)?.path ?: (error as? InvalidBFFResponseError)?.path ?: requestName
                )
            }
        }
    }

    /**
     * Targets the existing address by deliveryAddress.id and succeeds only if the mapped response
     * reports the address as added to the account.
     */
    override suspend fun updateDeliveryAddress(
        accountId: String,
        deliveryAddress: DeliveryAddress
    ): DataResponse<CreateDeliveryAddressResponse> {
        val requestName = "UpdateDeliveryAddress"
        return withContext(ioDispatcher) {
            try {
                val deliveryAddressRequest = BFFUpdateDeliveryAddressRequest.fromDeliveryAddress(deliveryAddress)
                val response = api.updateDeliveryAddress(accountId, deliveryAddress.id, deliveryAddressRequest)

                if (!response.isSuccessful) throw response.toBFFThrowable()

                val path = response.raw().request.url.encodedPath
                val createDeliveryAddressResponse = response.body()

                createDeliveryAddressResponse ?: throw InvalidBFFResponseError(requestName, path)

                // The verification runs on the mapped result before it is wrapped. If it throws,
                // Success is never built, and the catch returns Error with path
                // "UpdateDeliveryAddress", because IllegalArgumentException is neither of the two
                // error types.
                val result = createDeliveryAddressResponse.toCreateDeliveryAddressResponse().apply {
                    verifyAddressAddedToAccount(this)
                }
                DataResponse.Success(result)
            } catch (error: Throwable) {
                errorReporter.reportError(error, requestName)

                DataResponse.Error(
                    errorMessage = (error as? BFFThrowable)?.bffError?.flavorText,
                    cause = error,
                    errorCode = (error as? BFFThrowable)?.bffError?.errorCode,
                    path = (error as? BFFThrowable)?.path ?: (error as? InvalidBFFResponseError)?.path ?: requestName
                )
            }
        }
    }

    /**
     * Uses the same create endpoint as createDeliveryAddress, but builds the request with true as
     * the second argument, and verifies the linked-to-account flag.
     */
    override suspend fun forceCreateDeliveryAddress(
        accountId: String,
        deliveryAddress: DeliveryAddress
    ): DataResponse<CreateDeliveryAddressResponse> {
        val requestName = "ForceCreateDeliveryAddress"
        return withContext(ioDispatcher) {
            try {
                val deliveryAddressRequest = BFFCreateDeliveryAddressRequest
                        .fromDeliveryAddress(deliveryAddress, true)
                val response = api.createDeliveryAddress(accountId, deliveryAddressRequest)

                if (!response.isSuccessful) throw response.toBFFThrowable()

                val path = response.raw().request.url.encodedPath
                val createDeliveryAddressResponse = response.body()

                createDeliveryAddressResponse ?: throw InvalidBFFResponseError(requestName, path)

                val result = createDeliveryAddressResponse.toCreateDeliveryAddressResponse().apply {
                    verifyAddressAddedToAccount(this)
                }
                DataResponse.Success(result)
            } catch (error: Throwable) {
                errorReporter.reportError(error, requestName)

                DataResponse.Error(
                    errorMessage = (error as? BFFThrowable)?.bffError?.flavorText,
                    cause = error,
                    errorCode = (error as? BFFThrowable)?.bffError?.errorCode,
                    path = (error as? BFFThrowable)?.path ?: (error as? InvalidBFFResponseError)?.path ?: requestName
                )
            }
        }
    }

    /**
     * Uses the same update endpoint as updateDeliveryAddress, but builds the request with true as
     * the second argument; errors are reported under the name "UpdateDeliveryAddress".
     */
    override suspend fun forceUpdateDeliveryAddress(
        accountId: String,
        deliveryAddress: DeliveryAddress
    ): DataResponse<CreateDeliveryAddressResponse> {
        val requestName = "UpdateDeliveryAddress"
        return withContext(ioDispatcher) {
            try {
                val deliveryAddressRequest = BFFUpdateDeliveryAddressRequest
                        .fromDeliveryAddress(deliveryAddress, true)
                val response = api.updateDeliveryAddress(accountId, deliveryAddress.id, deliveryAddressRequest)

                if (!response.isSuccessful) throw response.toBFFThrowable()

                val path = response.raw().request.url.encodedPath
                val createDeliveryAddressResponse = response.body()

                createDeliveryAddressResponse ?: throw InvalidBFFResponseError(requestName, path)

                val result = createDeliveryAddressResponse.toCreateDeliveryAddressResponse().apply {
                    verifyAddressAddedToAccount(this)
                }
                DataResponse.Success(result)
            } catch (error: Throwable) {
                errorReporter.reportError(error, requestName)

                DataResponse.Error(
                    errorMessage = (error as? BFFThrowable)?.bffError?.flavorText,
                    cause = error,
                    errorCode = (error as? BFFThrowable)?.bffError?.errorCode,
                    path = (error as? BFFThrowable)?.path ?: (error as? InvalidBFFResponseError)?.path ?: requestName
                )
            }
        }
    }

    // Fails when the backend reports that the address was not linked to the account.
    private fun verifyAddressAddedToAccount(createDeliveryAddressResponse: CreateDeliveryAddressResponse) {
        // The thrown message never appears as errorMessage, because only a BFFThrowable supplies
        // one; callers can reach it only through the result's cause.
        if (!createDeliveryAddressResponse.addressAddedToAccount) {
            throw IllegalArgumentException("invalid_force_create_address_response")
        }
    }
}
