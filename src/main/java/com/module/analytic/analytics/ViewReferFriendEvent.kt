/*
 * Refer-a-friend view event with a fixed, empty property map.
 */
package com.module.analytic.analytics

object ViewReferFriendEvent : AnalyticsEvent {
    override val eventName = "View Refer a Friend"
    override val properties: Map<String, Any?> = mapOf()
}
