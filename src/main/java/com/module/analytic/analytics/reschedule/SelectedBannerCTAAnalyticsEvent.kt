/*
 * Describes a tap on a banner's call-to-action as an analytics event; action and location have
 * defaults, while page and flow must always be supplied.
 */
package com.module.analytic.analytics.reschedule

import com.module.analytic.analytics.AnalyticsEvent

data class SelectedBannerCTAAnalyticsEvent(
    val bannerAction: ViewedBannerAction = ViewedBannerAction.RESCHEDULE_DELIVERY,
    val bannerLocation: ViewedBannerLocation = ViewedBannerLocation.TOP,
    val bannerPage: ViewedBannerPage,
    val bannerFlow: ViewedBannerFlow
) : AnalyticsEvent {
    override val eventName: String = "Select Banner CTA"

    /**
     * Each enum is reduced to its analyticsKey once, at construction; the flow value is sent under
     * the key flow_triggered.
     */
    override val properties: Map<String, Any> = mapOf(
        "banner_action" to bannerAction.analyticsKey,
        "banner_location" to bannerLocation.analyticsKey,
        "banner_page" to bannerPage.analyticsKey,
        "flow_triggered" to bannerFlow.analyticsKey
    )
}
