/*
 * Describes a successful insurance deletion as an analytics event; its properties are rebuilt into
 * a fresh map each time they are read.
 */
package com.module.analytic.analytics

data class DeleteInsuranceSuccessful(val insuranceCount: Int, val insurancePlan: String, val insuranceId: String): AnalyticsEvent {
    override val eventName: String
        get() = "Delete Insurance"
    override val properties: Map<String, Any>
        get() = mapOf(
            "Existing Insurances" to insuranceCount,
            "Insurance Plan" to insurancePlan,
            "insurance_id" to insuranceId
        )
}
