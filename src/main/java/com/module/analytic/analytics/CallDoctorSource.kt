/*
 * Origins of a call-doctor action; each entry holds its reported text.
 */
package com.module.analytic.analytics

enum class CallDoctorSource(val source: String) {
    MedicationCard("Medication Card"),
}
