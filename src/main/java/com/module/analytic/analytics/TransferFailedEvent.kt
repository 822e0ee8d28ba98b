/*
 * Reports a failed transfer with the page that triggered it, the account holder role and the
 * error's message and code.
 */
package com.module.analytic.analytics

import com.module.core.models.common.DataResponse

data class TransferFailedEvent(
    val triggeredFromPage: TransferTriggeredFromPage,
    val isPrimary: Boolean,
    val transferResponse: DataResponse.Error
) : AnalyticsEvent {

    override val eventName: String = "Transfer Failed"

    /**
     * The map is computed once, when the event is created; isPrimary false maps to "Dependent".
     */
    override val properties: Map<String, Any?> = mapOf(
        "page" to triggeredFromPage.value,
        "account_holder" to if (isPrimary) "Primary" else "Dependent",
        "error_summary" to transferResponse.errorMessage,
        "error_code" to transferResponse.errorCode
    )
}
