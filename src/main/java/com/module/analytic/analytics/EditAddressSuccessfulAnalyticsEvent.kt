/*
 * Reports a successful address edit, using the same location key as the failure event.
 */
package com.module.analytic.analytics

data class EditAddressSuccessfulAnalyticsEvent(val location: CreateEditLocation): AnalyticsEvent {
    override val eventName: String
        get() = "Edit Address Successful"
    override val properties: Map<String, Any>
        get() = mapOf("location" to location.analyticsKey)
}
