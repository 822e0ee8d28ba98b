/*
 * Records opening reschedule; the only property is the page it was opened from, given as that
 * page's analyticsKey.
 */
package com.module.analytic.analytics.reschedule

import com.module.analytic.analytics.AnalyticsEvent

data class SelectedRescheduleAnalyticsEvent(
    val source: ViewedBannerPage
) : AnalyticsEvent {
    override val eventName: String = "Select Reschedule"

    override val properties: Map<String, Any> = mapOf(
        "source" to source.analyticsKey
    )
}
