/*
 * Describes the cart-view analytics event, pairing a fixed event name with cart counts and amounts
 * under snake_case property keys.
 */
package com.module.analytic.analytics

data class ViewedCartAnalyticsEvent(
    val itemCount: Int,
    val otcCount: Int,
    val subtotal: String,
    val total: String,
    val tipAmount: String?,
) : AnalyticsEvent {
    override val eventName: String
        get() = "View Cart"

    /**
     * A getter rebuilds this map on every read, and tip_amount holds null when no tip is set.
     */
    override val properties: Map<String, Any?>
        get() = mapOf(
            "item_count" to itemCount,
            "otc_count" to otcCount,
            "subtotal" to subtotal,
            "total" to total,
            "tip_amount" to tipAmount,
        )
}
