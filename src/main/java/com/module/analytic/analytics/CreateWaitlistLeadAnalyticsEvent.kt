/*
 * Fixed waitlist-lead event whose properties are always empty.
 */
package com.module.analytic.analytics

object CreateWaitlistLeadAnalyticsEvent: AnalyticsEvent {
    override val eventName: String get() = "Create Waitlist Lead"
    override val properties: Map<String, Any> get() = emptyMap()
}
