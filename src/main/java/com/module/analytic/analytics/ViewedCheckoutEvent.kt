/*
 * Describes the checkout-view analytics event, with its properties map built once at construction
 * from cart, medication, first-order and amount values.
 */
package com.module.analytic.analytics

data class ViewedCheckoutEvent(
    val subtotal: String,
    val patientMedicationIds: List<String>,
    val cartId: String,
    val firstTimeOrder: Boolean,
    val total: String,
    val tipAmount: String?,
) : AnalyticsEvent {
    override val eventName: String = "View Checkout"

    /**
     * tip_amount holds null when no tip is set.
     */
    override val properties: Map<String, Any?> = mapOf(
        "subtotal" to subtotal,
        "patientmedication_ids" to patientMedicationIds,
        "cart_id" to cartId,
        "first_time_order" to firstTimeOrder,
        "total" to total,
        "tip_amount" to tipAmount,
    )
}
