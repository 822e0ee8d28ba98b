/*
 * Reports an added delivery address, sending the source location's analytics key under "location".
 */
package com.module.analytic.analytics

data class AddedDeliveryAddressEvent(
    val source: CreateEditLocation
): AnalyticsEvent {
    override val eventName: String = "Add Delivery Address"
    override val properties: Map<String, Any> = mapOf("location" to source.analyticsKey)

}
