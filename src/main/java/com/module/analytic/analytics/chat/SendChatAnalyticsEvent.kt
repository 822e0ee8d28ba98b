/*
 * Send-chat event with a message type, an autopopulated flag that defaults to false, and an
 * optional chat-open source.
 */
package com.module.analytic.analytics.chat

import com.module.analytic.analytics.AnalyticsEvent

data class SendChatAnalyticsEvent constructor(
    val type: Type,
    val autoPopulated: Boolean = false,
    val source: OpenedChatAnalyticsEvent.Source? = null
) : AnalyticsEvent {
  override val eventName = "Send Chat"

  /**
   * Built once at construction; unlike OpenedChatAnalyticsEvent, a null source is kept as a null
   * value under source.
   */
  override val properties =
      mapOf(
          "type" to type.analyticsKey,
          "autopopulated" to autoPopulated,
          "source" to source?.analyticsKey,
      )

  enum class Type constructor(val analyticsKey: String) {
    Text("Text"),
    Attachment("Attachment"),
  }
}
