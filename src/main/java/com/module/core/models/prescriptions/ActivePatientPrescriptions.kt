/*
 * Groups one patient with the list of their active prescriptions.
 */
package com.module.core.models.prescriptions

import com.module.core.models.Patient

data class ActivePatientPrescriptions(
    val patient: Patient,
    val prescriptions: List<ActivePrescription>,
)
