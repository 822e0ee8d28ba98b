/*
 * Credit card deletion event whose single source property is fixed once at construction.
 */
package com.module.analytic.analytics

data class DeletedCreditCardAnalyticsEvent(val source: ManagePaymentsSource) : AnalyticsEvent {
    override val eventName: String = "Delete Credit Card"
    override val properties: Map<String, Any> = mapOf("source" to source.analyticsKey)
}
