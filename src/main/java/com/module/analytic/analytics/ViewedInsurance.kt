/*
 * Analytics event for viewing the insurance screen, reporting only how many insurances exist.
 */
package com.module.analytic.analytics

data class ViewedInsurance(
    val insuranceCount: Int,
): AnalyticsEvent {
    override val eventName: String
        get() = "View Insurance"
    override val properties: Map<String, Any>
        get() = mapOf(EXISTING_INSURANCE_KEY to insuranceCount)

    companion object {
        // Same key text as in ViewedDeleteInsurance, so both events report the count under one
        // property name.
        const val EXISTING_INSURANCE_KEY = "Existing Insurances"
    }
}
