/*
 * Fetches facility info for the current account and, only on success, passes its id and code to
 * the feature flag provider as user properties. Any other response is ignored and nothing is
 * returned.
 */
package com.rennolin.capsule.domain.main.usecases

import com.module.api.data.AccountRepository
import com.module.api.data.UserProvider
import com.module.api.data.usecase.FetchFacilityInfoUseCase
import com.module.core.models.common.DataResponse
import com.module.experiments.FeatureFlagProvider

class FetchFacilityInfoUseCaseImpl(
    private val accountRepository: AccountRepository,
    private val userProvider: UserProvider,
    private val featureFlagProvider: FeatureFlagProvider,
) : FetchFacilityInfoUseCase {
    override suspend operator fun invoke() {
        // A missing account id becomes an empty string, so the fetch still runs instead of
        // stopping early.
        val accountId = userProvider.getAccountId() ?: ""
        val fetchFacilityInfoResponse = accountRepository.fetchFacilityInfo(accountId)
        if (fetchFacilityInfoResponse is DataResponse.Success) {
            val facilityInfo = fetchFacilityInfoResponse.data
            featureFlagProvider.updateUserProps(facilityInfo.id, facilityInfo.code)
        }
    }
}
