/*
 * Archived-medications view event reporting whether dependents exist and the source's string; the
 * map is fixed at construction.
 */
package com.module.analytic.analytics

data class ViewedArchivedMedicationsAnalyticsEvent(
    val hasDependents: Boolean,
    val source: ViewedArchivedMedicationsSource,
) : AnalyticsEvent {
    override val eventName = "View Archived Medications"

    override val properties: Map<String, Any> = mapOf(
        "has_dependents" to hasDependents,
        "source" to source.source,
    )
}
