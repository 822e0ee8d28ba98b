/*
 * Reports a failed address edit, tagged with where it happened through the location's analytics
 * key.
 */
package com.module.analytic.analytics

data class EditAddressFailedAnalyticsEvent(val location: CreateEditLocation): AnalyticsEvent {
    override val eventName: String
        get() = "Edit Address Failed"

    override val properties: Map<String, Any>
        get() = mapOf("location" to location.analyticsKey)

}
