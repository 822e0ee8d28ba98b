/*
 * Sends the shown medication names and their counts in one event, as a total and split by capsule
 * type.
 */
package com.module.analytic.analytics

/**
 * Analytic for saving the health profile without any meds taken.
 * Capsule and non-capsule meds are reported separately.
 */
data class NoMedsForHealthProfileEvent(
    val medicationNames: List<String>,
    val totalMedsCount: Int,
    val capsuleMedicationNames: List<String>,
    val capsuleMedsCount: Int,
    val nonCapsuleMedicationNames: List<String>,
    val nonCapsuleMedsCount: Int,
) : AnalyticsEvent {
    /**
     * A getter, so no backing field is stored.
     */
    override val eventName: String
        get() = "Save Health Profile No Meds Taken"
    /**
     * Built anew on each read; counts are sent as given, not derived from the name lists.
     */
    override val properties: Map<String, Any>
        get() = mapOf(
            "medication_names" to medicationNames,
            "num_total_medications_shown" to totalMedsCount,
            "noncapsule_medications" to nonCapsuleMedicationNames,
            "num_noncapsule_medications_shown" to nonCapsuleMedsCount,
            "capsule_medications" to capsuleMedicationNames,
            "num_capsule_medications_shown" to capsuleMedsCount
        )
}
