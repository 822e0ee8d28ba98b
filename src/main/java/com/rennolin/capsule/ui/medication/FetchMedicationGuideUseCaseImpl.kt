/*
 * Emits one Triple saying whether a medication guide exists for the given NDC, the guide's URL,
 * and a copy of the display model with its patient-name flag set. The guide is fetched first. The
 * patient list is then fetched inside async, and the flow awaits it before sending. The flow sends
 * exactly one value and then completes.
 */
package com.rennolin.capsule.ui.medication

import com.module.api.data.MedicationRepository
import com.module.api.data.PatientRepository
import com.module.api.data.UserProvider
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class FetchMedicationGuideUseCaseImpl(
    private val medicationRepository: MedicationRepository,
    private val baseUrl: String,
    private val userProvider: UserProvider,
    private val patientRepository: PatientRepository,
): FetchMedicationGuideUseCase {
    override fun invoke(
        ndc: String,
        medicationOverviewDisplayModel: MedicationOverviewDisplayModel
    ): Flow<Triple<Boolean, String?, MedicationOverviewDisplayModel>> = channelFlow {
        val response = medicationRepository.fetchMedicationGuide(ndc)
        // A missing account id is sent as an empty string, so the patient request still runs.
        val deferredPatientsResponse = async { patientRepository.fetchPatients(userProvider.accountId ?: "")}

        val (hasGuide, url) = if (response is DataResponse.Success) {
            // hasGuide needs non-empty HTML, but the URL is built for any success. baseUrl is
            // joined without a separator, so it must end in a slash: "x/" and ndc "123" give
            // "x/native/prescriptions/123/medication_guide".
            !response.data.html.isNullOrEmpty() to "${baseUrl}native/prescriptions/$ndc/medication_guide"
        } else {
            false to null
        }
        val patientsResponse = deferredPatientsResponse.await()
        // A failed patient fetch or a single patient hides the name; two or more show it.
        val hasMultiplePatients = patientsResponse is DataResponse.Success && patientsResponse.data.size > 1

        send(
            Triple(
                hasGuide,
                url,
                medicationOverviewDisplayModel.copy(
                    displayPatientName = hasMultiplePatients
                )
            )
        )
    }

}
