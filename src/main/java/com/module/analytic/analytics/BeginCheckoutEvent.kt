/*
 * Reports the start of checkout for one cart, sending its id.
 */
package com.module.analytic.analytics

internal data class BeginCheckoutEvent(val cartId: String) : AnalyticsEvent {
    override val eventName: String = "Begin Checkout"
    override val properties: Map<String, Any> = mapOf("cart_id" to cartId)
}
