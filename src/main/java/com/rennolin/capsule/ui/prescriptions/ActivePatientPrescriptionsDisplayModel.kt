/*
 * Builds one patient's active prescription group for display, converting the patient once and
 * mapping each prescription in order.
 */
package com.rennolin.capsule.ui.prescriptions

import com.rennolin.capsule.ui.patient.PatientDisplayModel
import com.module.core.models.prescriptions.ActivePatientPrescriptions

data class ActivePatientPrescriptionsDisplayModel(
    val patient: PatientDisplayModel,
    val activePrescriptions: List<ActivePrescriptionDisplayModel>
) {
    companion object {
        fun fromActivePatientPrescriptions(
            patientPrescriptions: ActivePatientPrescriptions,
            inBagPrescriptionIds: Set<String>,
            prescriptionLifecycleFlag: Boolean
        ) =
            ActivePatientPrescriptionsDisplayModel(
                PatientDisplayModel.fromPatient(patientPrescriptions.patient),
                patientPrescriptions.prescriptions.map {
                    // Each prescription gets the owning patient's id and an in-bag marker found by
                    // id lookup in the set; an id absent from the set, or an empty set, gives
                    // false.
                    ActivePrescriptionDisplayModel.fromActivePrescription(
                        it,
                        patientPrescriptions.patient.id,
                        inBagPrescriptionIds.contains(it.id),
                        prescriptionLifecycleFlag
                    )
                }
            )
    }
}
