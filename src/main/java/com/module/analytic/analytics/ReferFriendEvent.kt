/*
 * A refer-a-friend event whose activityType value is sent under the user_type key.
 */
package com.module.analytic.analytics

data class ReferFriendEvent(
    val activityType: String
): AnalyticsEvent {
    override val eventName = "Refer a Friend"
    override val properties: Map<String, Any?> = mapOf(
        "user_type" to activityType
    )
}
