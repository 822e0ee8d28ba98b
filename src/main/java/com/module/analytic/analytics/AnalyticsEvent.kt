package com.module.analytic.analytics

/**
 * A null value in properties is sent as is, under its key.
 */
interface AnalyticsEvent {
    val eventName: String
    val properties: Map<String, Any?>
}
