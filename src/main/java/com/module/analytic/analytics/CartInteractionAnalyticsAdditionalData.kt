/*
 * Pairs a checkout page with an optional OTC item position for cart-interaction analytics.
 */
package com.module.analytic.analytics

data class CartInteractionAnalyticsAdditionalData(
    val page: CheckoutAnalyticsPage,
    val position: OTCItemPosition?
)
