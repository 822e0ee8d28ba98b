package com.rennolin.capsule.core.events

import com.module.analytic.analytics.chat.OpenedChatAnalyticsEvent

/**
 * Opens the chat
 *
 * @param source The source of the chat.
 * @param hasUnreadMessage `true` when the chat may have unread messages.
 * @param searchTerm When applicable (ie when the chat module supports it) will scroll to the first message that match the search term.
 */
data class OpenChatCapsuleEvent(
    val source: OpenedChatAnalyticsEvent.Source,
    val hasUnreadMessage: Boolean,
    val searchTerm: String? = null
) : CapsuleEvent
