/*
 * Reports a failed login with its error code and summary; unlike FailedToAddCreditCardEvent, both
 * values are non-null.
 */
package com.module.analytic.analytics

/**
 * Triggered when a login attempt fails.
 */
data class LoginFailedEvent(
    val errorCode: String,
    val errorSummary: String
): AnalyticsEvent {
    override val eventName: String = "Login Failed"
    override val properties: Map<String, Any?> = mapOf(
        "error_code" to errorCode,
        "error_summary" to errorSummary
    )
}
