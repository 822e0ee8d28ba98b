/*
 * Implements the pharmacy search repository on top of a Retrofit API. Each method switches to the
 * I/O dispatcher, calls one endpoint and turns the HTTP response into a DataResponse. A
 * non-successful response is thrown as a BFFThrowable and a missing body as
 * InvalidBFFResponseError, both inside the try. That way a single catch reports every failure and
 * builds the Error result. The errorReporter and ioDispatcher the methods use are the ones handed
 * to BaseBFFService.
 */
package com.module.bff.data

import com.module.api.data.PharmacySearchRepository
import com.module.api.data.report.ErrorReporter
import com.module.bff.models.BFFThrowable
import com.module.bff.models.toBFFThrowable
import com.module.bff.util.BFFModuleRetrofitAPI
import com.module.bff.util.InvalidBFFResponseError
import com.module.core.models.PharmacySearchRequestBody
import com.module.core.models.PharmacySearchResult
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BFFPharmacySearchService(
    private val api: BFFModuleRetrofitAPI,
    errorReporter: ErrorReporter,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseBFFService(
    errorReporter = errorReporter,
    ioDispatcher = ioDispatcher,
), PharmacySearchRepository {
    override suspend fun searchByNameLocation(
        pharmacyName: String,
        latLong: String
    ): DataResponse<List<PharmacySearchResult>> {
        // Built before withContext and outside the try, so an exception thrown by create reaches
        // the caller instead of becoming DataResponse.Error.
        val request = PharmacySearchRequestBody.create(pharmacyName, latLong)
        return withContext(ioDispatcher) {
            // Used both as the label sent to the error reporter and as the last fallback for the
            // error path.
            val requestName = "PharmacySearch"
            try {
                val response = api.textSearch(
                    searchText = request.searchText,
                    latLong = request.latLong,
                    radiusInMeters = request.radiusInMeters,
                    type = request.type,
                    region = request.region,
                )
                if (!response.isSuccessful) {
                    throw response.toBFFThrowable()
                }
                val body = response.body() ?: throw InvalidBFFResponseError(
                    requestName = requestName,
                    path = response.raw().request.url.encodedPath,
                )
                // A body whose results are null yields Success with an empty list, not an error.
                return@withContext DataResponse.Success(
                    body.results?.map { it.toPharmacySearchResult() } ?: emptyList()
                )
            } catch (e: Throwable) {
                errorReporter.reportError(e, requestName)
                // The path comes from the BFFThrowable first, then from InvalidBFFResponseError,
                // then from requestName. For example, a network exception that is neither gives
                // the path "PharmacySearch".
                DataResponse.Error(
                    errorMessage = (e as? BFFThrowable)?.bffError?.flavorText,
                    cause = e,
                    errorCode = (e as? BFFThrowable)?.bffError?.errorCode,
                    path = (e as? BFFThrowable)?.path ?: (e as? InvalidBFFResponseError)?.path ?: requestName,
                )
            }
        }
    }

    /**
     * Same flow as searchByNameLocation, but the body string is returned unchanged.
     */
    override suspend fun fetchPlacePhoto(photoReference: String): DataResponse<String> {
        return withContext(ioDispatcher) {
            val requestName = "PlacePhoto"
            try {
                val response = api.getPlacePhoto(photoReference)
                if (!response.isSuccessful) {
                    throw response.toBFFThrowable()
                }
                val body = response.body() ?: throw InvalidBFFResponseError(
                    requestName = requestName,
                    path = response.raw().request.url.encodedPath,
                )

                return@withContext DataResponse.Success(body)
            } catch (e: Throwable) {
                errorReporter.reportError(e, requestName)
                DataResponse.Error(
                    errorMessage = (e as? BFFThrowable)?.bffError?.flavorText,
                    cause = e,
                    errorCode = (e as? BFFThrowable)?.bffError?.errorCode,
                    path = (e as? BFFThrowable)?.path ?: (e as? InvalidBFFResponseError)?.path ?: requestName,
                )
            }
        }
    }
}
