/*
 * Immutable snapshot of the patient list, the selection and the loading or error flags.
 */
package com.rennolin.capsule.ui.transfermedication.patient

import com.module.core.models.Patient

data class PatientSelectionViewState(
    val patients: List<Patient> = listOf(),
    val selectedPatient: Patient? = null,
    val displayError: Boolean = false,
    val showContent: Boolean = false,
    val isLoading: Boolean = true
) {
    /**
     * Computed at construction, so every copy recomputes it.
     */
    val nextEnabled = selectedPatient != null
}
