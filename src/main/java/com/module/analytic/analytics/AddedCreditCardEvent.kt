/*
 * Reports a credit card being added, sending the source's analytics key as source.
 */
package com.module.analytic.analytics

data class AddedCreditCardEvent(
  val source: ManagePaymentsSource,
) : AnalyticsEvent {
  override val eventName: String = "Add a Credit Card"
  override val properties: Map<String, Any?> = mapOf(
    "source" to source.analyticsKey,
  )
}
