package com.module.analytic.analytics

/**
 * Triggered after a logout event.
 */
internal object LogoutSuccessfulEvent: AnalyticsEvent {
    override val eventName: String = "Logout Successful"
    /**
     * This is internal, so only this module can report logouts.
     */
    override val properties: Map<String, Any?> = mapOf()
}
