/*
 * Analytics event for a failed edit of delivery instructions. The error code and summary may be
 * null, yet both keys are always present in the properties, holding null in that case.
 */
package com.module.analytic.analytics.reschedule

import com.module.analytic.analytics.AnalyticsEvent

data class EditDeliveryInstructionsFailed(
    val orderId: String,
    val errorCode: String?,
    val errorSummary: String?,
) : AnalyticsEvent {
    override val eventName: String
        get() = "Edit Delivery Instructions Failed"
    override val properties: Map<String, Any?>
        get() = mapOf(
            "order_id" to orderId,
            "error_code" to errorCode,
            "error_summary" to errorSummary,
        )
}
