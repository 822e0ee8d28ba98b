/*
 * Holds what one patient row shows: its patient, its name and whether it is selected.
 */
package com.rennolin.capsule.ui.transfermedication.patient.epoxy

import com.module.core.models.Patient

class TransferPatientItemDisplayModel(
    val patient: Patient,
    selectedPatient: Patient?
) {
    /**
     * Matched by id, so a different Patient instance with the same id still counts as selected.
     */
    val selected = patient.id == selectedPatient?.id

    val patientName: String
        get() = "${patient.firstName} ${patient.lastName}"
}
