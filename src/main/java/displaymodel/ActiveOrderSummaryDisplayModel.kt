/*
 * Turns an OrderSummary into display strings for an active order, using the reschedule's title and
 * description, when present, in place of the status text and delivery flavor text.
 */
package displaymodel

import com.module.core.models.CallToAction
import com.module.core.models.OrderStatus
import com.module.core.models.OrderSummary

data class ActiveOrderSummaryDisplayModel(
    val orderId: String,
    val status: OrderStatus,
    val statusText: String,
    val deliveryDateTime: String,
    val orderItemNames: String,
    val cta: CallToAction? = null,
    val orderSummary: OrderSummary
) {
    /**
     * True only when a CTA exists and the order is POSTPONED; a CTA on any other status leaves it
     * false.
     */
    val showRescheduleCTA = cta != null && status == OrderStatus.POSTPONED

    companion object {
        fun fromOrderSummary(orderSummary: OrderSummary): ActiveOrderSummaryDisplayModel {
            // Names are joined one per line: items A and B give "A\nB", and no items give an empty
            // string.
            val orderItemNames = orderSummary.items
                .map { it.name }
                .joinToString("\n")

            val statusText = orderSummary.reschedule?.title ?: orderSummary.statusText

            val deliveryDateTime = orderSummary.reschedule?.description ?: orderSummary.deliveryMethod.flavorText

            return ActiveOrderSummaryDisplayModel(
                orderId = orderSummary.id,
                status = orderSummary.status,
                statusText = statusText,
                deliveryDateTime = deliveryDateTime,
                orderItemNames = orderItemNames,
                cta = orderSummary.reschedule?.cta,
                orderSummary = orderSummary
            )
        }
    }
}
