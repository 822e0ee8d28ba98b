/*
 * Analytics event for choosing a medication to transfer, with its primary name and eligibility.
 */
package com.module.analytic.analytics

import com.module.core.models.Medication

data class SelectTransferMedication(val medication: Medication) :
    AnalyticsEvent {
    override val eventName: String
        get() = "Select Transfer Medication"
    /**
     * Built once at construction, unlike the eventName getter.
     */
    override val properties: Map<String, Any> =
        mapOf("medication_name" to medication.primaryName, "eligible" to medication.eligibleForTransfer)

}
