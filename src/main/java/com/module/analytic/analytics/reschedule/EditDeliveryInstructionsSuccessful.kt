/*
 * Analytics event for a successful delivery-instructions edit. It reports the order, the delivery
 * address and flags for whether the instructions or the doorman setting changed.
 */
package com.module.analytic.analytics.reschedule

import com.module.analytic.analytics.AnalyticsEvent

data class EditDeliveryInstructionsSuccessful(
    val orderId: String,
    val deliveryAddressId: String,

    val updatedInstructions: Boolean,
    val updatedDoorman: Boolean,
) : AnalyticsEvent {
    override val eventName: String
        get() = "Edit Delivery Instructions Successful"

    /**
     * The source entry never comes from the constructor: every instance reports the
     * RESCHEDULE_DELIVERY_INSTRUCTIONS_EDIT key.
     */
    override val properties: Map<String, Any?>
        get() = mapOf(
            "order_id" to orderId,
            "updated_instructions" to updatedInstructions,
            "updated_doorman" to updatedDoorman,
            "delivery_address_id" to deliveryAddressId,
            "source" to RescheduleSource.RESCHEDULE_DELIVERY_INSTRUCTIONS_EDIT.analyticsKey,
        )
}
