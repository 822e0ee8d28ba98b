package com.module.analytic.analytics

/**
 * Triggered after a login event.
 */
object LoginSuccessfulEvent: AnalyticsEvent {
    override val eventName: String = "Login Successful"
    /**
     * As a singleton, every login reports this same empty property map.
     */
    override val properties: Map<String, Any?> = mapOf()
}
