/*
 * Describes the delete-insurance screen view as an analytics event, reporting the insurance count,
 * plan and id under fixed property keys.
 */
package com.module.analytic.analytics

data class ViewedDeleteInsurance(
    val insuranceCount: Int,
    val insurancePlan: String,
    val insuranceId: String,
): AnalyticsEvent {
    override val eventName: String
        get() = "View Delete Insurance"
    /**
     * The getter builds a new map on each read, and the count stays an Int rather than text.
     */
    override val properties: Map<String, Any>
        get() = mapOf(
            EXISTING_INSURANCE_KEY to insuranceCount,
            INSURANCE_PLAN_KEY to insurancePlan,
            INSURANCE_ID_KEY to insuranceId,
        )

    companion object {
        const val EXISTING_INSURANCE_KEY = "Existing Insurances"
        const val INSURANCE_PLAN_KEY = "Insurance Plan"
        const val INSURANCE_ID_KEY = "insurance_id"
    }
}
