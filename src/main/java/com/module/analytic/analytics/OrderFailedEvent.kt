/*
 * Describes a failed checkout as an analytics event named "Order Failed", carrying money amounts
 * as strings plus item and OTC counts.
 */
package com.module.analytic.analytics

data class OrderFailedEvent(
    val cartId: String,
    val subtotal: String,
    val total: String,
    val patientMedicationIds: List<String>,
    val prescriptionFulfillmentIds: List<String>,
    val deliveryMethod: String,
    val firstTimeOrder: Boolean,
    val itemCount: Int,
    val otcCount: Int
) : AnalyticsEvent {
    override val eventName = "Order Failed"
    /**
     * The map is built once from the constructor values, and the two ID lists are stored as lists
     * rather than joined strings.
     */
    override val properties = mapOf(
        "cart_id" to cartId,
        "subtotal" to subtotal,
        "total" to total,
        "patientmedication_ids" to patientMedicationIds,
        "prescription_fulfillment_ids" to prescriptionFulfillmentIds,
        "delivery_method" to deliveryMethod,
        "first_time_order" to firstTimeOrder,
        "item_count" to itemCount,
        "otc_count" to otcCount,
    )
}
