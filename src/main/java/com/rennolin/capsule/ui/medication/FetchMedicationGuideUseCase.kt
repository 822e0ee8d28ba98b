package com.rennolin.capsule.ui.medication

import kotlinx.coroutines.flow.Flow

/**
 * Both inputs may be null, and the emitted code and model are nullable too.
 */
interface FetchMedicationGuideUseCase {
    /**
     * Fetches the medication guide.
     * @param ndc the national drug code of the medication.
     * @return a flow of triples holding a flag, the national drug code
     * and the [MedicationOverviewDisplayModel].
     */
    operator fun invoke(
        ndc: String,
        medicationOverviewDisplayModel: MedicationOverviewDisplayModel
    ): Flow<Triple<Boolean, String?, MedicationOverviewDisplayModel>>
}
