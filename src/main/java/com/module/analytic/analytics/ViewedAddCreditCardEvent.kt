/*
 * Add-credit-card view event sending only the payment source's analytics key, captured once at
 * construction.
 */
package com.module.analytic.analytics

data class ViewedAddCreditCardEvent(
    val source: ManagePaymentsSource,
) : AnalyticsEvent {
    override val eventName = "View Add Credit Card"

    override val properties: Map<String, Any> = mapOf(
        "source" to source.analyticsKey,
    )
}
