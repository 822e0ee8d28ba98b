/*
 * Describes a submitted order as an analytics event. The event name is fixed, and the property map
 * is built once, when the event is constructed, from the constructor values.
 */
package com.module.analytic.analytics

data class SubmitOrderEvent(
    val cartId: String,
    val subtotal: String,
    val total: String,
    val patientMedicationIds: List<String>,
    val prescriptionFulfillmentIds: List<String>,
    val deliveryMethod: String,
    val firstTimeOrder: Boolean,
    val itemCount: Int,
    val otcCount: Int,
    val tipAmount: String?,
    val itemNames: String
) : AnalyticsEvent {

    override val eventName: String = "Submit Order"

    /**
     * Keys are snake_case, but itemNames is sent as display_name_primary. tipAmount is nullable,
     * so the map allows null values.
     */
    override val properties: Map<String, Any?> = mapOf(
        "cart_id" to cartId,
        "subtotal" to subtotal,
        "total" to total,
        "patientmedication_ids" to patientMedicationIds,
        "prescription_fulfillment_ids" to prescriptionFulfillmentIds,
        "delivery_method" to deliveryMethod,
        "first_time_order" to firstTimeOrder,
        "item_count" to itemCount,
        "otc_count" to otcCount,
        "tip_amount" to tipAmount,
        "display_name_primary" to itemNames
    )
}
