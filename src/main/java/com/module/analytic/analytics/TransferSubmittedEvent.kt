/*
 * Builds the "Submit Transfer" analytics event from the page, transfer contact and medications.
 * Properties are computed once when the event is constructed.
 */
package com.module.analytic.analytics

import com.module.core.models.Medication

internal data class TransferSubmittedEvent(
    val triggeredFromPage: TransferTriggeredFromPage,
    val transferFrom: TransferForm,
    val medications: List<Medication>
) : AnalyticsEvent {
    override val eventName: String = "Submit Transfer"

    override val properties: Map<String, Any?> = buildMap {
        this["transfer_contact"] = transferFrom.getValue()
        this["page"] = triggeredFromPage.value
        // Sends a list of each medication's primaryName; no medications gives an empty list, not a
        // missing key.
        this["medication_names"] = medications.map { it.primaryName }
    }
}
