/*
 * Add-insurance view event; each read returns a new empty property map.
 */
package com.module.analytic.analytics

object ViewedAddInsurance : AnalyticsEvent {
    override val eventName = "View Add Insurance"
    override val properties: Map<String, Any>
        get() = mapOf<String, Any>()
}
