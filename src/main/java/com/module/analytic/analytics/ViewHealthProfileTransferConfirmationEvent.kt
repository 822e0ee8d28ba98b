/*
 * Analytics event for a health profile transfer confirmation screen, sending the confirmation type
 * as a fixed string under the type key.
 */
package com.module.analytic.analytics

@NativeAnalyticsEvent
data class ViewHealthProfileTransferConfirmationEvent(
    val type: HealthProfileConfirmationType,
) : AnalyticsEvent {
    override val eventName: String = "View Health Profile Transfer Confirmation"
    /**
     * A getter rebuilds the map on each read, and the exhaustive when makes any new enum constant
     * a compile error until it is mapped.
     */
    override val properties: Map<String, Any?>
        get() = mapOf(
            "type" to when (type) {
                HealthProfileConfirmationType.TELL_YOUR_DOCTOR -> "tell_your_doctor"
                HealthProfileConfirmationType.ALL_SET_WITH_MEDS -> "with_meds_you're_all_set"
                HealthProfileConfirmationType.ALL_SET_NO_MEDS -> "no_meds_you're_all_set"
            },
        )
}
