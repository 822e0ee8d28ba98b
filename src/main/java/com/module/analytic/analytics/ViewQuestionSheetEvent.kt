/*
 * Event for viewing the medication-information question sheet; it sends no properties.
 */
package com.module.analytic.analytics

object ViewQuestionSheetEvent : AnalyticsEvent {
    override val eventName: String = "View How Did We Get Your Medication Information"

    override val properties: Map<String, Any?>
        get() = mapOf()
}
