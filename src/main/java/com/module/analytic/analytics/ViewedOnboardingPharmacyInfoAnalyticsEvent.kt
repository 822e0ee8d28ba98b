/*
 * Records a view of the onboarding pharmacy info step; formType defaults to pharmacy_form and is
 * put into a fresh map on each properties read.
 */
package com.module.analytic.analytics

import kotlin.collections.mapOf

data class ViewedOnboardingPharmacyInfoAnalyticsEvent(
    val formType: String = "pharmacy_form",
) : AnalyticsEvent {
    override val eventName: String = "View Onboarding Pharmacy Info"
    override val properties: Map<String, Any?>
        get() = mapOf(
            "form_type" to formType
        )
}
