package com.rennolin.capsule.ui.transfermedication.patient

import com.module.core.models.Patient
import java.util.Locale

/**
 * Sort [Patient] such that they are ordered as follows:
 * 1. Primary patient
 * 2. All other patients sorted alphabetically by their full names
 */
fun List<Patient>.sort(): List<Patient> {
    // partition keeps the input order, so several primary patients would stay unsorted ahead of
    // the rest.
    val (primary, nonPrimary) = this.partition { it.isPrimary }
    return primary + nonPrimary.sortedWith { patient, other ->
        val fullName = "${patient.firstName} ${patient.lastName}".lowercase(Locale.getDefault()).trim()
        val otherFullName = "${other.firstName} ${other.lastName}".lowercase(Locale.getDefault()).trim()
        fullName.compareTo(otherFullName)
    }
}
