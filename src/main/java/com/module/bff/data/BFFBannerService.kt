/*
 * Fetches the home-screen alert banner for an account through the BFF API on the inherited
 * ioDispatcher. A 2xx response with a body is converted by toHomeAlertBanner and returned as
 * Success. An empty body or an error status is thrown and caught. The catch reports the failure
 * and turns it into DataResponse.Error, so failures reach the caller as values.
 */
package com.module.bff.data

import com.module.api.data.BannerRepository
import com.module.api.data.report.ErrorReporter
import com.module.bff.models.BFFThrowable
import com.module.bff.models.toBFFThrowable
import com.module.bff.util.BFFModuleRetrofitAPI
import com.module.bff.util.InvalidBFFResponseError
import com.module.core.models.BannerDisplayModel
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BFFBannerService(
    private val api: BFFModuleRetrofitAPI,
    errorReporter: ErrorReporter,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseBFFService(errorReporter, ioDispatcher), BannerRepository {

    override suspend fun fetchHomeScreenAlertBanner(
        accountId: String
    ): DataResponse<BannerDisplayModel?> {
        // This name tags the report and is the fallback error location when no path is known.
        val requestName = "fetchHomeScreenAlertBanner"
        return withContext(ioDispatcher) {
            try {
                val response = api.fetchHomeBanner(accountId)
                if (response.isSuccessful) {
                    val homeAlertBanner = response.body()
                    val path = response.raw().request.url.encodedPath
                    // A null body is an error here, so Success holds whatever toHomeAlertBanner
                    // returns, never a missing body.
                    if (homeAlertBanner != null) {
                        DataResponse.Success(homeAlertBanner.toHomeAlertBanner())
                    } else {
                        throw InvalidBFFResponseError(
                            requestName,
                            path
                        )
                    }
                } else {
                    throw response.toBFFThrowable()
                }
            } catch (throwable: Throwable) {
                errorReporter.reportError(throwable, requestName)
                // For example, an empty 2xx body gives a null message and code, with the location
                // set to the request's encoded path.
                DataResponse.Error(
                    (throwable as? BFFThrowable)?.bffError?.flavorText,
                    throwable,
                    (throwable as? BFFThrowable)?.bffError?.errorCode,
                    (throwable as? BFFThrowable)?.path ?: (throwable as? InvalidBFFResponseError)?.path
                        ?: requestName
                )
            }
        }
    }
}
