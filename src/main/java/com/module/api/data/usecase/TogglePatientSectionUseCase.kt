/*
 * Non-suspending call taking per-patient expanded flags and one patient, returning a flag map.
 */
package com.module.api.data.usecase

import com.module.core.models.Patient

interface TogglePatientSectionUseCase {
    operator fun invoke(
            expandedPatients: Map<Patient, Boolean>,
            patientToToggle: Patient): Map<Patient, Boolean>
}
