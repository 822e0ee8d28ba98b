/*
 * Routes prescription fetching and polling to the repository for the current account, reading the
 * account id from the user provider on every call and passing a missing id as an empty string.
 */
package com.module.interactors

import com.module.api.data.PrescriptionRepository
import com.module.api.data.UserProvider
import com.module.api.data.usecase.HandleAccountPrescriptionsUseCase
import com.module.core.models.account.AccountPrescriptions
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.flow.Flow

internal class HandleAccountPrescriptionsUseCaseImpl constructor(
    private val prescriptionRepository: PrescriptionRepository,
    private val userProvider: UserProvider,
) : HandleAccountPrescriptionsUseCase {

    override suspend fun fetchAccountPrescriptions(): DataResponse<AccountPrescriptions> {
        return prescriptionRepository.fetchAccountPrescriptions(
            accountId = userProvider.getAccountId().orEmpty()
        )
    }

    override suspend fun pollAccountPrescriptions(): Flow<DataResponse<AccountPrescriptions>> {
        // The id is read once, when the flow is requested, so the repository receives that single
        // value for the whole flow.
        return prescriptionRepository.pollAccountPrescriptions(
            accountId = userProvider.getAccountId().orEmpty()
        )
    }

    override fun close() {
        prescriptionRepository.close()
    }
}
