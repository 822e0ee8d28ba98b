/*
 * Reports a failed delivery reschedule as an analytics event carrying the order id, error code and
 * error summary.
 */
package com.module.analytic.analytics.reschedule

import com.module.analytic.analytics.AnalyticsEvent

data class DeliveryRescheduleFailed(
    val orderId: String,
    val errorCode: String,
    val errorSummary: String,
) : AnalyticsEvent {
    override val eventName: String = "Delivery Reschedule Failed"
    /**
     * Built once at construction rather than on each access; the inputs are vals, so the map stays
     * in step with them.
     */
    override val properties: Map<String, Any?> = mapOf(
        "order_id" to orderId,
        "error_code" to errorCode,
        "error_summary" to errorSummary,
    )
}
