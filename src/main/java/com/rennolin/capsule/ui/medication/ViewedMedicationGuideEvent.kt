/*
 * Analytics event for viewing the medication guide, holding which entry point opened it as a
 * ViewedMedicationGuideEventSource.
 */
package com.rennolin.capsule.ui.medication

import com.module.analytic.analytics.AnalyticsEvent

data class ViewedMedicationGuideEvent(
    val source: ViewedMedicationGuideEventSource
) : AnalyticsEvent {
    override val eventName = "View Medication Guide"
    override val properties: Map<String, Any> = emptyMap()
}
