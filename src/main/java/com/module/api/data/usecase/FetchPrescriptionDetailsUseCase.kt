/*
 * Contract returning a Flow of UiResponse values for one prescription id, so callers collect
 * details as they are emitted.
 */
package com.module.api.data.usecase

import com.module.core.models.UiResponse
import com.module.core.models.prescriptions.PrescriptionDetails

import kotlinx.coroutines.flow.Flow

/**
 * Retrieves prescription details.
 */
interface FetchPrescriptionDetailsUseCase {

    operator fun invoke(id: String, isTransfer: Boolean): Flow<UiResponse<PrescriptionDetails>>
}
