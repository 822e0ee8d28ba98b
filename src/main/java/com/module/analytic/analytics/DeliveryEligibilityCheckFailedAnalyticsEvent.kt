/*
 * Reports a zip code that failed the delivery area check, sending it under the key zipcode.
 */
package com.module.analytic.analytics

data class DeliveryEligibilityCheckFailedAnalyticsEvent(val zipCode: String) : AnalyticsEvent {
    override val eventName: String
        get() = "Delivery Area Eligibility Zipcode Failed"
    override val properties: Map<String, Any>
        get() = mapOf(
            "zipcode" to zipCode
        )
}
