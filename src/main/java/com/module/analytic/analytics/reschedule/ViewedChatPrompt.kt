/*
 * Records that a chat prompt was shown for an order and always reports the failed-delivery
 * address-update source by its key.
 */
package com.module.analytic.analytics.reschedule

import com.module.analytic.analytics.AnalyticsEvent

data class ViewedChatPrompt(val orderId: String) : AnalyticsEvent {
    override val eventName: String get() = "View Chat Prompt"
    override val properties: Map<String, Any> get() = mapOf(
        "order_id" to orderId,
        "source" to RescheduleSource.FAILED_DELIVERY_ADDRESS_UPDATE.analyticsKey,
    )
}
