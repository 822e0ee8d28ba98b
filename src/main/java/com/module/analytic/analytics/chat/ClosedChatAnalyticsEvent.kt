/*
 * Singleton analytics event recorded when chat is closed, with no properties.
 */
package com.module.analytic.analytics.chat

import com.module.analytic.analytics.AnalyticsEvent

object ClosedChatAnalyticsEvent : AnalyticsEvent {
  override val eventName = "Close Chat"

  override val properties: Map<String, String> = emptyMap()
}
