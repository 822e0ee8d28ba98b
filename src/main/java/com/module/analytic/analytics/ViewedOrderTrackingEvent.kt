/*
 * Records a view of order tracking for one order, with its ID, status and entry source. The
 * companion builds it from an active or a completed order display model. Each builder turns the
 * status enum's name into lowercase text and leaves source at its default, organic navigation, so
 * a deeplink source must be passed to the constructor directly.
 */
package com.module.analytic.analytics

import displaymodel.ActiveOrderSummaryDisplayModel
import displaymodel.CompletedOrderSummaryDisplayModel
import java.util.Locale
import kotlin.collections.mapOf

data class ViewedOrderTrackingEvent(
    val orderId: String,
    val status: String,
    val source: ViewedOrderTrackingSource = ViewedOrderTrackingSource.ORGANIC_NAVIGATION
    ) : AnalyticsEvent {
    override val eventName: String = "View Order Tracking"
    override val properties: Map<String, Any> = mapOf(
        "order_id" to orderId,
        "order_status" to status,
        "source" to source
    )

    companion object {
        fun fromActiveOrderDisplayModel(activeOrder: ActiveOrderSummaryDisplayModel): ViewedOrderTrackingEvent =
            ViewedOrderTrackingEvent(
                orderId = activeOrder.orderId,
                status = activeOrder.status.name.lowercase(Locale.US)
            )

        fun fromCompletedOrderDisplayModel(completedOrder: CompletedOrderSummaryDisplayModel): ViewedOrderTrackingEvent =
            ViewedOrderTrackingEvent(
                orderId = completedOrder.orderId,
                status = completedOrder.status.name.lowercase(Locale.US)
            )
    }

}
