/*
 * Records a view of the previous pharmacy info screen in a transfer, tagged with the triggering
 * page, with the customer always marked as existing.
 */
package com.module.analytic.analytics

import kotlin.collections.mapOf

data class ViewedPreviousPharmacyEvent(
    val triggeredFromPage: TransferTriggeredFromPage
) : AnalyticsEvent {
    override val eventName: String = "View Transfer MD Pharmacy Info"
    override val properties: Map<String, Any?> = mapOf(
        "source" to triggeredFromPage.value,
        "customer" to "existing"
    )
}
