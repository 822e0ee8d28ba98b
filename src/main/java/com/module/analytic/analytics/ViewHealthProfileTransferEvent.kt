/*
 * Analytics event summarizing a health profile transfer: for each of four medication groups it
 * reports a count and a whole-number percentage. The map is rebuilt on every read of properties,
 * so each read reflects the constructor values.
 */
package com.module.analytic.analytics

import kotlin.math.roundToInt

@NativeAnalyticsEvent
data class ViewHealthProfileTransferEvent(
    val eligibleMedsCount: Int,
    val percentageEligibleMeds: Double,
    val capsuleMedsCount: Int,
    val percentageCapsuleMeds: Double,
    val doctorIneligibleMedsCount: Int,
    val percentageDoctorIneligibleMeds: Double,
    val ineligibleMedsCount: Int,
    val percentageIneligibleMeds: Double,
) : AnalyticsEvent {
    override val eventName = "View Health Profile Transfer"

    /**
     * Percentages go through roundToInt, which rounds halves up, so 33.5 becomes 34 and 66.4
     * becomes 66. A NaN percentage throws IllegalArgumentException.
     */
    override val properties: Map<String, Any?>
        get() = mapOf(
            "num_eligible_medications" to eligibleMedsCount,
            "perc_eligible_medications" to percentageEligibleMeds.roundToInt(),
            "num_capsule_medications" to capsuleMedsCount,
            "perc_capsule_medications" to percentageCapsuleMeds.roundToInt(),
            "num_doctor_ineligible_medications" to doctorIneligibleMedsCount,
            "perc_doctor_ineligible_medications" to percentageDoctorIneligibleMeds.roundToInt(),
            "num_not_fillable_ineligible_medications" to ineligibleMedsCount,
            "perc_not_fillable_ineligible_medications" to percentageIneligibleMeds.roundToInt(),
        )
}
