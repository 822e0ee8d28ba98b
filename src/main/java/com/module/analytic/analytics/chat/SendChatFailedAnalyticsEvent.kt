/*
 * Reports a failed chat send as an analytics event whose only property is the caller-supplied
 * error summary.
 */
package com.module.analytic.analytics.chat

import com.module.analytic.analytics.AnalyticsEvent

data class SendChatFailedAnalyticsEvent(
    val errorSummary: String
) : AnalyticsEvent {
    override val eventName: String
        get() = "Send Chat Failed"

    override val properties: Map<String, Any?>
        get() = mapOf(
            "error_summary" to errorSummary
        )
}
