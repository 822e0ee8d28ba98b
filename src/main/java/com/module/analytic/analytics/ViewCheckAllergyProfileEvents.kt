/*
 * One shared "View Checkout Allergy Profile" event that sends an empty property map.
 */
package com.module.analytic.analytics

internal object ViewCheckAllergyProfileEvents : AnalyticsEvent {
    override val eventName: String = "View Checkout Allergy Profile"
    override val properties: Map<String, Any> = emptyMap()
}
