/*
 * Analytics event recording which Essentials marketing message was selected, sent under the
 * "message" key.
 */
package com.module.analytic.analytics

data class SelectEssentialsMarketingEvent(
    val message: String
) :
    AnalyticsEvent {
    override val eventName: String = "Select Essentials Marketing"
    override val properties: Map<String, Any> = mapOf("message" to message)
}
