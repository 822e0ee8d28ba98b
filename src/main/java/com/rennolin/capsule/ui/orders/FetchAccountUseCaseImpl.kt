/*
 * Fetches account details by passing UserProvider's account id to the repository and returning the
 * repository's DataResponse unchanged.
 */
package com.rennolin.capsule.ui.orders

import com.module.api.data.AccountRepository
import com.module.api.data.UserProvider
import com.module.api.data.usecase.FetchAccountUseCase
import com.module.core.models.account.AccountDetail
import com.module.core.models.common.DataResponse

class FetchAccountUseCaseImpl(
    private val accountRepository: AccountRepository,
    private val userProvider: UserProvider,
) : FetchAccountUseCase {
    /**
     * A null account id is sent as an empty string rather than ending early with an error.
     */
    override suspend operator fun invoke(): DataResponse<AccountDetail> {
        return accountRepository.fetchAccountDetail(
            accountId = userProvider.accountId.orEmpty(),
        )
    }
}
