package com.module.analytic.analytics

/**
 * Represents the locations where a create or edit can occur.
 *
 * @property analyticsKey The value reported to analytics for this location.
 */
enum class CreateEditLocation(val analyticsKey: String) {
  /**
   * These values match the CHECKOUT and YOUR_ACCOUNT keys in
   * DeleteDeliveryAddressAnalyticsEvent.Source.
   */
  CHECKOUT("Checkout"),
  YOUR_ACCOUNT("Your Account")
}
