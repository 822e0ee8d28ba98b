/*
 * Immutable state for the medication details screen: defaults describe a loading screen, and
 * derived flags pick which sections show from the supplied models and lists.
 */
package com.rennolin.capsule.ui.medication

import com.rennolin.capsule.ui.error.ErrorDisplayModel

data class MedicationDetailsViewState(
    val displayContent: Boolean = false,
    val isLoading: Boolean = true,
    val showError: Boolean = false,
    val errorDisplayModel: ErrorDisplayModel? = null,
    val medicationOverviewDisplayModel: MedicationOverviewDisplayModel,
    val providerDisplayModel: ProviderDisplayModel? = null,
    val displayMedicationGuide: Boolean = false,
    val medicationGuideUrl: String? = null,
    val warningLabels: List<String> = emptyList(),
    val patientEducation: List<PatientEducationDisplayModel> = emptyList(),
    val medStatusViewState: MedStatusViewState? = null,
    val phoneNumberToDial: String? = null,
    val isMedHistoryFeatureFlagEnabled: Boolean = false,
) {
    /**
     * Evaluated once at construction; calling the getters below is fine because they read only
     * constructor properties.
     */
    val displayImportantInfo = displayWarningLabels || displayPatientEducation
    val displayProviderDetails: Boolean
        get() = providerDisplayModel != null
    val displayWarningLabels: Boolean
        get() = warningLabels.isNotEmpty()
    val displayPatientEducation: Boolean
        get() = patientEducation.isNotEmpty()
    /**
     * Stored, not a getter; copy() rebuilds the object, so it stays in step with both inputs.
     */
    val displayMedStatus: Boolean = medStatusViewState != null && isMedHistoryFeatureFlagEnabled
}
