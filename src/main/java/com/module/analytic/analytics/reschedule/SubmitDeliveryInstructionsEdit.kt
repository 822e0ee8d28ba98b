/*
 * Records submitting an edit to delivery instructions, flagging whether the instructions and the
 * doorman setting each changed.
 */
package com.module.analytic.analytics.reschedule

import com.module.analytic.analytics.AnalyticsEvent

data class SubmitDeliveryInstructionsEdit(
    val orderId: String,
    val deliveryAddressId: String,
    val updatedInstructions: Boolean,
    val updatedDoorman: Boolean
) : AnalyticsEvent {
    override val eventName: String
        get() = "Submit Delivery Instructions Edit "

    /**
     * source is not a parameter: every instance reports the fixed
     * RESCHEDULE_DELIVERY_INSTRUCTIONS_EDIT key, and the two flags are sent as Booleans.
     */
    override val properties: Map<String, Any>
        get() = mapOf(
            "order_id" to orderId,
            "updated_instructions" to updatedInstructions,
            "updated_doorman" to updatedDoorman,
            "delivery_address_id" to deliveryAddressId,
            "source" to RescheduleSource.RESCHEDULE_DELIVERY_INSTRUCTIONS_EDIT.analyticsKey
        )
}
