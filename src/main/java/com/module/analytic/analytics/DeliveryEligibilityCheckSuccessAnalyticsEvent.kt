/*
 * Reports a zip code that passed the delivery area check, using the same zipcode key as the
 * failure event.
 */
package com.module.analytic.analytics

data class DeliveryEligibilityCheckSuccessAnalyticsEvent(val zipCode: String) : AnalyticsEvent {
    override val eventName: String
        get() = "Delivery Area Eligibility Zipcode Successful"
    override val properties: Map<String, Any>
        get() = mapOf(
            "zipcode" to zipCode
        )
}
