/*
 * Property-free event whose fixed name is read through a getter.
 */
package com.module.analytic.analytics

object CreateEligibleLeadAnalyticsEvent: AnalyticsEvent {
    override val eventName: String get() = "Create Eligible Lead"
    override val properties: Map<String, Any> get() = emptyMap()
}
