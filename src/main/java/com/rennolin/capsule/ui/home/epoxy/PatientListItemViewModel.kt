/*
 * Holds a patient and joins its first and last names with one space.
 */
package com.rennolin.capsule.ui.home.epoxy

import com.module.core.models.Patient

class PatientListItemViewModel {
    lateinit var patient: Patient

    fun getPatientName() = patient.firstName+" "+patient.lastName
}
