/*
 * Records which chat error action was chosen, sending Type's analyticsKey under type.
 */
package com.module.analytic.analytics.chat

import com.module.analytic.analytics.AnalyticsEvent

data class SelectedChatErrorActionAnalyticsEvent(val type: Type) : AnalyticsEvent {
  override val eventName = "Select Chat Error Action"

  override val properties: Map<String, String>
    get() = mapOf("type" to type.analyticsKey)

  /**
   * RETRY reports Try Again, and SMS reports Send As Text.
   */
  enum class Type constructor(val analyticsKey: String) {
    RETRY("Try Again"),
    SMS("Send As Text"),
  }
}
