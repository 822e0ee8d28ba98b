/*
 * Reports a focused form field with its page path and field name, keyed as pagepath and fieldname.
 */
package com.module.analytic.analytics

/**
 * Triggered when a field is focused.
 */
data class FieldFocusedEvent(
    val pagePath: String,
    val fieldName: String
) : AnalyticsEvent {
    override val eventName: String = "Field Focused"
    override val properties: Map<String, Any?> = mapOf(
        "pagepath" to pagePath,
        "fieldname" to fieldName
    )
}
