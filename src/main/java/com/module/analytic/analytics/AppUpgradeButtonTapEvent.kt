/*
 * Singleton event sent when the forced app update button is tapped, carrying no properties.
 */
package com.module.analytic.analytics

internal object AppUpgradeButtonTapEvent : AnalyticsEvent {
    override val eventName: String
        get() = "Select Forced App Update Button"
    override val properties: Map<String, Any>
        get() = emptyMap()
}
