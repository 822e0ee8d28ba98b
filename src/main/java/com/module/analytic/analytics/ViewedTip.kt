/*
 * Tip-view analytics event that sends the caller's starting value as its one property.
 */
package com.module.analytic.analytics

data class ViewedTip(val startingValue: String) : AnalyticsEvent {
  override val eventName = "View Tip"

  override val properties = mapOf("starting_value" to startingValue)
}
