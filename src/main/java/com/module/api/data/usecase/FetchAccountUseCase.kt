/*
 * Suspending call returning account details, which may be null, wrapped in DataResponse.
 */
package com.module.api.data.usecase

import com.module.core.models.account.AccountDetail
import com.module.core.models.common.DataResponse

interface FetchAccountUseCase {
    suspend operator fun invoke(): DataResponse<AccountDetail?>
}
