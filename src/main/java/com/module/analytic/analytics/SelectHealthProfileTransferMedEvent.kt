/*
 * Analytics event for picking a medication to transfer in the health profile, with eligibility and
 * select-all state.
 */
package com.module.analytic.analytics

data class SelectHealthProfileTransferMedEvent(
    val medicationName: String,
    val isEligibleForTransfer: Boolean,
    val areAllMedsSelected: Boolean
) : AnalyticsEvent {
    override val eventName: String
        get() = "Select Health Profile Transfer Meds"
    /**
     * A getter, so a new map is built on each read.
     */
    override val properties: Map<String, Any>
        get() =
            mapOf(
                "eligible" to isEligibleForTransfer,
                "medication_name" to medicationName,
                "select_all" to areAllMedsSelected
            )
}
