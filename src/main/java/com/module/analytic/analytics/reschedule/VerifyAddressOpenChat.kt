/*
 * Describes the Open Chat analytics event for one order, tagging it with the reschedule
 * change-address chat source.
 */
package com.module.analytic.analytics.reschedule

import com.module.analytic.analytics.AnalyticsEvent
import com.module.analytic.analytics.chat.OpenedChatAnalyticsEvent

data class VerifyAddressOpenChat(val orderId: String) : AnalyticsEvent {
    override val eventName: String get() = "Open Chat"
    /**
     * A getter builds this map, so each read gives a new map.
     */
    override val properties: Map<String, Any> get() = mapOf(
        "order_id" to orderId,
        "source" to OpenedChatAnalyticsEvent.Source.RescheduleChangeAddress
    )
}
