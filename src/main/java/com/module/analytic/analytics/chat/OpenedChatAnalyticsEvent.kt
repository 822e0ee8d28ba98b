/*
 * Chat-open event carrying the source, an unread-message flag and an optional search term. The
 * getter builds a new map on each read from the constructor values.
 */
package com.module.analytic.analytics.chat

import com.module.analytic.analytics.AnalyticsEvent

data class OpenedChatAnalyticsEvent constructor(
    val source: Source,
    val hasUnreadMessage: Boolean,
    val searchTerm: String? = null,
) : AnalyticsEvent {
  override val eventName = "Open Chat"

  /**
   * Values mix String and Boolean, hence Any; for example, Home with no unread messages gives
   * source=Home and has_unread_message=false.
   */
  override val properties: Map<String, Any>
    get() {
      val props =
          mutableMapOf<String, Any>(
              "source" to source.analyticsKey,
              "has_unread_message" to hasUnreadMessage,
          )

      // A null search term is left out rather than stored, since Map<String, Any> cannot hold
      // null.
      if (searchTerm != null) {
        props += mapOf("search_term" to searchTerm)
      }

      return props
    }

  enum class Source constructor(val analyticsKey: String) {
    Essentials("Essentials"),
    ContactUs("Contact Us"),
    ChatNav("Chat Nav"),
    Home("Home"),
    RequestRefillCTA("Request Refill CTA"),
    RescheduleDelivery("reschedule delivery"),
    PushNotification("Push Notification"),
    AddFamilyMemberFlow("Add Family Member Flow"),
    TransferFlow("Transfer Flow"),
    RescheduleChangeAddress("Reschedule change address"),
  }
}
