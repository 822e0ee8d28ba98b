/*
 * Analytics event for viewing an essentials marketing message, sending the message text as its
 * only property.
 */
package com.module.analytic.analytics

@NativeAnalyticsEvent
data class ViewEssentialsMarketingEvent(val message: String) : AnalyticsEvent {
  override val eventName = "View Essentials Marketing"

  override val properties = mapOf<String, Any?>(
    "message" to message
  )
}
