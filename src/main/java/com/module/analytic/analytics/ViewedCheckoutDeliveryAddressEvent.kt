/*
 * Describes the checkout delivery-address analytics event, pairing a fixed name with the cart id,
 * prescription fulfillment ids, first-order flag and amounts under snake_case keys.
 */
package com.module.analytic.analytics

data class ViewedCheckoutDeliveryAddressEvent(
    val cartId: String,
    val prescriptionFulfillmentIds: List<String>,
    val firstTimeOrder: Boolean,
    val subtotal: String,
    val total: String
) : AnalyticsEvent {
    override val eventName: String
        get() = "View Checkout Delivery Address"

    /**
     * A getter, so the map is rebuilt on every read.
     */
    override val properties: Map<String, Any?>
        get() = mapOf(
            "cart_id" to cartId,
            "first_time_order" to firstTimeOrder,
            "prescription_fulfillment_ids" to prescriptionFulfillmentIds,
            "subtotal" to subtotal,
            "total" to total
        )
}
