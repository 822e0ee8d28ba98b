/*
 * Reports a health profile save with medication names and, for all medications and separately for
 * capsule and non-capsule ones, how many were shown and what share was selected. The properties
 * getter renames every field to a snake_case key and passes the three percentages through the
 * file-private rounding helper below. A new map is built on each read.
 */
package com.module.analytic.analytics

import kotlin.math.roundToInt

data class SaveHealthProfileEvent(
    val medicationNames: List<String>,
    val searchedMedicationNames: List<String>,
    val totalMedsCountShown: Int,
    val percentageMedsSelected: Double,
    val nonCapsuleMedicationNames: List<String>,
    val nonCapsuleMedsCountShown: Int,
    val percentageNonCapsuleMedsSelected: Double,
    val capsuleMedicationNames: List<String>,
    val capsuleMedsCountShown: Int,
    val percentageCapsuleMedsSelected: Double
): AnalyticsEvent {
    override val eventName: String
        get() = "Save Health Profile"
    /**
     * Percentages are rounded to the nearest whole number before sending, for example 33.4 becomes
     * 33 and 66.5 becomes 67. A NaN percentage (an empty category, 0 of 0) is sent as 0. Name lists
     * go out unchanged.
     */
    override val properties: Map<String, Any>
        get() = mapOf(
            "medication_names" to medicationNames,
            "searched_med" to searchedMedicationNames,
            "num_total_medications_shown" to totalMedsCountShown,
            "perc_total_medications_selected" to percentageMedsSelected.toPercent(),
            "noncapsule_medications" to nonCapsuleMedicationNames,
            "num_noncapsule_medications_shown" to nonCapsuleMedsCountShown,
            "perc_noncapsule_medications_selected" to percentageNonCapsuleMedsSelected.toPercent(),
            "capsule_medications" to capsuleMedicationNames,
            "num_capsule_medications_shown" to capsuleMedsCountShown,
            "perc_capsule_medications_selected" to percentageCapsuleMedsSelected.toPercent()
        )
}

/**
 * NaN is checked first because roundToInt throws on NaN, while an infinite value would clamp to
 * Int.MAX_VALUE or Int.MIN_VALUE.
 */
private fun Double.toPercent() = if (isNaN()) 0 else roundToInt()
