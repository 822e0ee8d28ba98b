/*
 * Pages a banner can appear on; analyticsKey fills banner_page.
 */
package com.module.analytic.analytics.reschedule

enum class ViewedBannerPage(val analyticsKey: String) {
    YOUR_PRESCRIPTIONS("your prescriptions"),
}
