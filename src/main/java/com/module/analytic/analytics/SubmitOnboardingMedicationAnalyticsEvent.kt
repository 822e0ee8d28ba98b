/*
 * Reports the medications submitted during onboarding as their primary names plus one flag for
 * whether any of them is controlled.
 */
package com.module.analytic.analytics

import com.module.core.models.Medication

data class SubmitOnboardingMedicationAnalyticsEvent(
    val medications: List<Medication>
) : AnalyticsEvent {
    override val eventName: String
        get() = "Submit Onboarding Medication"

    override val properties: Map<String, Any>
        get() {
            val medicationNames = medications.map { it.primaryName }
            // This is false for an empty list, and both values are recomputed on every read.
            val containsControl = medications.any { it.isControlledMedication() }

            return mapOf(
                "medication_names" to medicationNames,
                "contains_control" to containsControl
            )
        }
}
