/*
 * Reports a health-profile transfer submission with medication counts and the selected share,
 * rebuilding the properties on each read.
 */
package com.module.analytic.analytics

import kotlin.math.roundToInt

data class SubmitHealthProfileTransferEvent(
    val totalMedsCount: Int,
    val totalEligibleMeds: Int,
    val percentageEligibleMedsSelected: Double,
) : AnalyticsEvent {

    override val eventName: String
        get() = "Submit Health Profile Transfer"

    /**
     * The share is rounded to the nearest whole number, so 66.7 is sent as 67, and a NaN value
     * makes roundToInt throw.
     */
    override val properties: Map<String, Any>
        get() = mapOf(
            "num_total_medications_shown" to totalMedsCount,
            "num_eligible_medications_shown" to totalEligibleMeds,
            "perc_eligible_medications_selected" to percentageEligibleMedsSelected.roundToInt(),
        )

}
