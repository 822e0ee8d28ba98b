/*
 * Builds the View Banner event from four banner enums and sends each one's analyticsKey as a
 * string property. Action and location default to RESCHEDULE_DELIVERY and TOP, so callers must
 * supply only page and flow.
 */
package com.module.analytic.analytics.reschedule

import com.module.analytic.analytics.AnalyticsEvent

data class ViewedBannerAnalyticsEvent(
    val bannerAction: ViewedBannerAction = ViewedBannerAction.RESCHEDULE_DELIVERY,
    val bannerLocation: ViewedBannerLocation = ViewedBannerLocation.TOP,
    val bannerPage: ViewedBannerPage,
    val bannerFlow: ViewedBannerFlow,
) : AnalyticsEvent {
    override val eventName: String = "View Banner"
    /**
     * The map is built once at construction, so it always matches the constructor values.
     */
    override val properties: Map<String, Any> =
        mapOf(
            "banner_action" to bannerAction.analyticsKey,
            "banner_location" to bannerLocation.analyticsKey,
            "banner_page" to bannerPage.analyticsKey,
            "flow_triggered" to bannerFlow.analyticsKey,
        )
}
