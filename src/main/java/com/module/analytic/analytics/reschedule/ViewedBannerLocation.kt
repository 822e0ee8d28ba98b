/*
 * Banner positions; TOP, the only one, is ViewedBannerAnalyticsEvent's default.
 */
package com.module.analytic.analytics.reschedule

enum class ViewedBannerLocation(val analyticsKey: String) {
    TOP("top"),
}
