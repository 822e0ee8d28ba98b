/*
 * Reports a submitted logged-in transfer, recording the transfer contact, originating page and
 * each medication's primary name.
 */
package com.module.analytic.analytics

import com.module.core.models.Medication

/**
 * User submitted a transfer request via the Add Transfer modal.
 */
data class LoggedInTransferSubmittedEvent(
    val triggeredFromPage: TransferTriggeredFromPage,
    val transferFrom: TransferForm,
    val medications: List<Medication>,
): AnalyticsEvent {
    override val eventName: String = "Submit Logged In Transfer"
    /**
     * The map is built once at construction, so the names are mapped from the list as it was then.
     */
    override val properties: Map<String, Any?> = mapOf(
        "transfer_contact" to transferFrom.getValue(),
        "page" to triggeredFromPage.value,
        "medication_names" to medications.map { it.primaryName }
    )
}
