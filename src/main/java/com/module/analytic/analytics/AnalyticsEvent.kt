package com.module.analytic.analytics

/**
 * Values in properties are non-null, so any nullable data must be replaced before it is put in the
 * map.
 */
interface AnalyticsEvent {
    val eventName: String
    val properties: Map<String, Any>
}
