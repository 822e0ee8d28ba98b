/*
 * Singleton analytics event for viewing the transfer confirmation, with no properties.
 */
package com.module.analytic.analytics

object ViewedTransferConfirmation : AnalyticsEvent {
  override val eventName = "View Transfer Confirmation"

  override val properties: Map<String, String> = emptyMap()
}
