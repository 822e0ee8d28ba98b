/*
 * Delete-address event whose single location property comes from the nested Source enum's
 * analytics key.
 */
package com.module.analytic.analytics

data class DeleteDeliveryAddressAnalyticsEvent(
  val source: Source
) : AnalyticsEvent {
  override val eventName: String
    get() = "Delete Delivery Address"

  /**
   * Computed on each read, so it always reflects source.
   */
  override val properties: Map<String, Any>
    get() = mapOf(
      "location" to source.analyticsKey
    )

  enum class Source(val analyticsKey: String) {
    CHECKOUT("Checkout"),
    YOUR_ACCOUNT("Your Account"),
    SWIPE_CHECKOUT("Swipe Checkout"),
    SWIPE_YOUR_ACCOUNT("Swipe Your Account"),
  }
}
