/*
 * Builds the "Transfer Successful" analytics event. It sends the same page, contact and medication
 * names as the submit event, plus the user id, the transfer type and the account-holder kind.
 */
package com.module.analytic.analytics

import com.module.core.models.Medication

internal data class TransferSuccessfulEvent(
    val triggeredFromPage: TransferTriggeredFromPage,
    val transferFrom: TransferForm,
    val medications: List<Medication>,
    val isPrimary: Boolean,
    val userId: String?,
    val type: TransferType
) : AnalyticsEvent {
    override val eventName: String = "Transfer Successful"

    override val properties: Map<String, Any?> = buildMap {
        this["page"] = triggeredFromPage.value
        this["transfer_contact"] = transferFrom.getValue()
        // The key is written even when userId is null, so it is present with a null value.
        this["user_id"] = userId
        this["type"] = type.value
        this["medication_names"] = medications.map { it.primaryName }
        // The flag maps to one of two labels: true gives "Primary" and false gives "Dependent".
        this["account_holder"] = if (isPrimary) "Primary" else "Dependent"
    }
}
