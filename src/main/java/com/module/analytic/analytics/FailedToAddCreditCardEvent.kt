package com.module.analytic.analytics

/**
 * Triggered when adding a new credit card and the request fails.
 */
data class FailedToAddCreditCardEvent(
    val errorCode: String?,
    val errorSummary: String?
) : AnalyticsEvent {
    override val eventName: String = "Failed to Add Card"
    /**
     * Null codes or summaries stay in the map as keys with null values.
     */
    override val properties: Map<String, Any?> = mapOf(
        "error_code" to errorCode,
        "error_summary" to errorSummary,
    )
}
