package com.module.api.data.usecase

import com.module.core.models.account.AccountPrescriptions
import com.module.core.models.common.DataResponse

import kotlinx.coroutines.flow.Flow

/**
 * Retrieves prescriptions for the current account, once or by polling.
 */
interface HandleAccountPrescriptionsUseCase {

    suspend fun fetchAccountPrescriptions(): DataResponse<AccountPrescriptions>

    /**
     * Returns a Flow of polled responses; call close when they are no longer needed.
     */
    suspend fun pollAccountPrescriptions(): Flow<DataResponse<AccountPrescriptions>>

    fun close()
}
