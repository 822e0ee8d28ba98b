/*
 * Holds the search screen's current step and its selected medications. nextEnabled and
 * displayResults are recomputed from the list on every read, so both are true exactly when at
 * least one medication is selected.
 */
package com.rennolin.capsule.ui.onboarding.medicationsearch

import com.module.core.models.Medication
import com.module.core.models.Step

data class OnboardingMedicationSearchViewState(
    val step: Step?,
    val selectedMedications: List<Medication>
) {
    val nextEnabled: Boolean
        get() = selectedMedications.isNotEmpty()
    val displayResults: Boolean
        get() = selectedMedications.isNotEmpty()
}
