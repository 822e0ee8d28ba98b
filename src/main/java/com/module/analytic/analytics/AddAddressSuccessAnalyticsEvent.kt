/*
 * Reports a successful delivery-address add, sending the source's analytics key as the location
 * property.
 */
package com.module.analytic.analytics

data class AddAddressSuccessAnalyticsEvent(
  val source: CreateEditLocation,
) : AnalyticsEvent {
  override val eventName: String = "Add Delivery Address Successful"
  override val properties: Map<String, Any?> = mapOf(
    "location" to source.analyticsKey,
  )
}
