/*
 * Reports a successful insurance submission with the photo method, the number of existing
 * insurances and the insurance ids.
 */
package com.module.analytic.analytics

data class SubmittedInsuranceSuccessful(
    val method: AddPhotoMethod,
    val existingInsurances: Int,
    val insuranceIds: List<String>
) : AnalyticsEvent {

    override val eventName: String
        get() = "Insurance Successful"

    /**
     * "Existing Insurances" uses spaces and capitals, unlike the other two keys.
     */
    override val properties: Map<String, Any>
        get() = mapOf(
            "file_type" to method.analyticsKey,
            "Existing Insurances" to existingInsurances,
            "insurance_id" to insuranceIds
        )
}
