/*
 * Singleton event for choosing the add-attachment action in chat, sending no properties.
 */
package com.module.analytic.analytics.chat

import com.module.analytic.analytics.AnalyticsEvent

object SelectAddChatAttachmentAnalyticsEvent : AnalyticsEvent {
  override val eventName = "Select Add Chat Attachment"

  override val properties: Map<String, String> = emptyMap()
}
