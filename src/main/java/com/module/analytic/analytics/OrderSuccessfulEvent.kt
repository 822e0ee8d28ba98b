/*
 * Describes a completed checkout as an analytics event named "Order Successful", carrying the same
 * cart fields as the failed-order event plus the order ID and tip.
 */
package com.module.analytic.analytics

data class OrderSuccessfulEvent(
    val cartId: String,
    val subtotal: String,
    val total: String,
    val patientMedicationIds: List<String>,
    val prescriptionFulfillmentIds: List<String>,
    val deliveryMethod: String,
    val orderId: String,
    val firstTimeOrder: Boolean,
    val itemCount: Int,
    val otcCount: Int,
    val tipAmount: String?,
): AnalyticsEvent {
    override val eventName = "Order Successful"
    /**
     * A null tipAmount still leaves a tip_amount key in the map, with a null value, which the
     * nullable value type of the map allows.
     */
    override val properties = mapOf(
        "cart_id" to cartId,
        "subtotal" to subtotal,
        "total" to total,
        "patientmedication_ids" to patientMedicationIds,
        "prescription_fulfillment_ids" to prescriptionFulfillmentIds,
        "delivery_method" to deliveryMethod,
        "order_id" to orderId,
        "first_time_order" to firstTimeOrder,
        "item_count" to itemCount,
        "otc_count" to otcCount,
        "tip_amount" to tipAmount
    )
}
