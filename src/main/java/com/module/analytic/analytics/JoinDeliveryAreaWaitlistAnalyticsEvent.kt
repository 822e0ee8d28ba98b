/*
 * Reports a waitlist join from a given page path; the companion holds the get-started path.
 */
package com.module.analytic.analytics

/**
 * User requested to join the Delivery Area waitlist
 */
internal data class JoinDeliveryAreaWaitlistAnalyticsEvent(
    val pagePath: String
) : AnalyticsEvent {
    override val eventName: String
        get() = "Join Delivery Area Waitlist"
    /**
     * This getter builds a fresh map on every read instead of storing one.
     */
    override val properties: Map<String, Any?>
        get() = mapOf(
            "pagepath" to pagePath
        )

    companion object {
        const val GET_STARTED_PAGE_PATH = "/get-started"
    }
}
