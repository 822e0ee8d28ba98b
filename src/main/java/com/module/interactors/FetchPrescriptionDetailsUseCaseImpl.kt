/*
 * Wraps a prescription or transfer lookup in a cold flow that emits a loading state and then the
 * converted repository result. The flow starts a new fetch each time it is collected.
 */
package com.module.interactors

import com.module.api.data.MedicationRepository
import com.module.api.data.usecase.FetchPrescriptionDetailsUseCase
import com.module.core.models.UiResponse
import com.module.core.models.prescriptions.PrescriptionDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class FetchPrescriptionDetailsUseCaseImpl(private val medicationRepository: MedicationRepository) :
    FetchPrescriptionDetailsUseCase {
    override operator fun invoke(id: String, isTransfer: Boolean): Flow<UiResponse<com.module.core.models.prescriptions.PrescriptionDetails>> {
        return channelFlow {
            // Loading is sent before the repository call, so collectors see it while the suspend
            // fetch is running.
            send(UiResponse.Loading)
            // isTransfer selects the source: false calls fetchPrescriptionDetails and true calls
            // fetchTransferDetails, both with the same id.
            val details = if(!isTransfer) medicationRepository.fetchPrescriptionDetails(id) else medicationRepository.fetchTransferDetails(id)
            send(UiResponse.convertToUiResponse(details))
        }
    }
}
