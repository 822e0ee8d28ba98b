/*
 * Nav bar view event; its sole property always reports the user as logged in.
 */
package com.module.analytic.analytics

object ViewNavBarEvent : AnalyticsEvent {
    override val eventName: String = "View Nav Bar"
    override val properties: Map<String, Any?>
        get() = mapOf(
            "is_logged_in" to true,
        )
}
