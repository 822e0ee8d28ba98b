/*
 * Pairs a Patient with the strings shown for it. fromPatient joins the first and last names with
 * one space and reorders the birthdate from year-month-day to month-day-year. A null birthdate is
 * passed to the converter as an empty string.
 */
package com.rennolin.capsule.ui.patient

import com.module.core.models.Patient
import com.module.core.utils.time.DateUtils

data class PatientDisplayModel(
    val patientId: String,
    val fullName: String,
    val formattedBirthDate: String,
    val patient: Patient,
){
    companion object {
        fun fromPatient(patient: Patient): PatientDisplayModel {
            return PatientDisplayModel(
                patientId = patient.id,
                fullName = "${patient.firstName} ${patient.lastName}",
                formattedBirthDate = DateUtils.convertYearMonthDayToMonthDayYear(patient.birthdate ?: ""),
                patient = patient
            )
        }
    }
}
