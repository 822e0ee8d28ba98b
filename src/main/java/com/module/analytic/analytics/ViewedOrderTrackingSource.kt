package com.module.analytic.analytics

/**
 * Lists where an order tracking view came from, each with a fixed analytics label.
 */
enum class ViewedOrderTrackingSource(val analyticsKey: String) {
    ORGANIC_NAVIGATION("Organic_Navigation"),
    DEEPLINK("Deeplink")
}
