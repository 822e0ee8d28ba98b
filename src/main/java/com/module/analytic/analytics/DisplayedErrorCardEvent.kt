/*
 * Reports an error card shown to the user under the generic name Error, so errors are told apart
 * only by the api, source, code, message and summary properties.
 */
package com.module.analytic.analytics

data class DisplayedErrorCardEvent(
    val api: String,
    val source: String,
    val errorCode: String,
    val errorMessage: String,
    val errorSummary: String
) : AnalyticsEvent {

    override val eventName: String = "Error"

    override val properties: Map<String, Any> = mapOf(
        "Error message" to errorMessage,
        "api" to api,
        "source" to source,
        "Error Code" to errorCode,
        "error_summary" to errorSummary
    )
}
