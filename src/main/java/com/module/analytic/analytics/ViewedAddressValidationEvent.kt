/*
 * Address-validation view event; each property read returns a fresh empty map.
 */
package com.module.analytic.analytics

object ViewedAddressValidationEvent : AnalyticsEvent {
    override val eventName: String = "View Address Validation"
    override val properties: Map<String, Any>
        get() = mapOf<String, Any>()

}
