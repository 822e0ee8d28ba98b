/*
 * Add-address view event; its property map is built once at construction, so a null cart id or
 * first-order flag is sent as null.
 */
package com.module.analytic.analytics

data class ViewedAddAddressAnalyticsEvent(
    val cartId: String?,
    val firstTimeOrder: Boolean?,
    val source: CreateEditLocation
) : AnalyticsEvent {
    override val eventName = "View Add Address"

    override val properties: Map<String, Any?> = mapOf(
        "cart_id" to cartId,
        "first_time_order" to firstTimeOrder,
        "source" to source.analyticsKey,
    )
}
