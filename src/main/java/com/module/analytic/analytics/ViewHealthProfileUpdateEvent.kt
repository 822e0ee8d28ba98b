/*
 * Describes the analytics event for viewing the health profile's other medications, carrying
 * medication counts and names. Its property map is rebuilt from the constructor values on each
 * read.
 */
package com.module.analytic.analytics

data class ViewHealthProfileUpdateEvent(
    val totalMedsCount: Int,
    val capsuleMedsCount: Int,
    val nonCapsuleMedsCount: Int,
    val medicationNames: List<String>,
    val totalMedsLast90Days: Int,
    val totalMedsPast90Days: Int,
) : AnalyticsEvent {
    override val eventName = "View Health Profile Other Meds"

    override val properties: Map<String, Any?>
        get() = mapOf(
            "source" to "organic_navigation",
            "num_total_medications_shown" to totalMedsCount,
            "num_capsule_meds" to capsuleMedsCount,
            "num_noncapsule_meds" to nonCapsuleMedsCount,
            "medication_names" to medicationNames,
            "num_total_medications_90_days" to totalMedsLast90Days,
            "num_total_medications_90-180_days" to totalMedsPast90Days,
        )
}
