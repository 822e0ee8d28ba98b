/*
 * Starts and ends a user session. initialize fetches the account and, only when the fetch
 * succeeds, stores it and passes it to error reporting, analytics and notifications. The response
 * is returned either way, so callers see failures themselves. clear removes the stored ids, the
 * error-reporting user, the cart contents and the health profile cache.
 */
package com.module.api.data.utils.session

import com.module.analytic.analytics.AnalyticsTracker
import com.module.api.data.AccountRepository
import com.module.api.data.Cart
import com.module.api.data.NotificationManager
import com.module.api.data.SessionManager
import com.module.api.data.UserProvider
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.marketing.HealthProfileManager
import com.module.core.models.account.Account
import com.module.core.models.common.DataResponse

internal class CapsuleSessionManager(
    private val accountRepository: AccountRepository,
    private val userProvider: UserProvider,
    private val errorReporter: ErrorReporter,
    private val analyticsTracker: AnalyticsTracker,
    private val cart: Cart,
    private val notificationManager: NotificationManager,
    private val healthProfileManager: HealthProfileManager
) : SessionManager {

    override suspend fun initialize(): DataResponse<Account> {
        val accountResponse = accountRepository.fetchAccountInfo()
        if (accountResponse is DataResponse.Success) {
            userProvider.storeAccount(accountResponse.data)
            errorReporter.setUserInfo(accountResponse.data)
            analyticsTracker.setUserInfo(accountResponse.data)
            notificationManager.setUserInfo(accountResponse.data)
        }
        return accountResponse
    }

    /**
     * Analytics and notification identity, which initialize sets, are not reset here; only these
     * four steps run.
     */
    override suspend fun clear() {
        userProvider.clear()
        errorReporter.clearUser()
        cart.emptyCart()
        healthProfileManager.clearCache()
    }
}
