/*
 * Singleton event for a click on the address list, with a fixed name and no properties.
 */
package com.module.analytic.analytics

internal object AddressListClickedAnalyticsEvent : AnalyticsEvent {
    override val eventName: String
        get() = "Address List Clicked"
    override val properties: Map<String, Any>
        get() = emptyMap()
}
