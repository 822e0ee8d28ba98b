/*
 * Constant event with a fixed name and no properties, read through getters.
 */
package com.module.analytic.analytics

object CreateAccountAnalyticsEvent : AnalyticsEvent {
    override val eventName: String get() = "Create Account"
    override val properties: Map<String, Any> get() = emptyMap()
}
