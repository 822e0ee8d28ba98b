/*
 * Holds one step of a prescription lifecycle phase as read from JSON by Moshi, and maps it onto
 * the core model.
 */
package com.module.bff.data

import com.module.core.models.prescriptions.PrescriptionLifecyclePhaseStep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BFFPrescriptionLifecyclePhaseStep(
    /**
     * Date the step was completed.
     */
    @Json(name = "dateCompleted")
    val dateCompleted: String?,
    /**
     * Description of the step.
     */
    @Json(name = "displayText")
    val displayText: String?,
) {
    /**
     * Both fields are copied as they are, so nulls pass through and dateCompleted is not parsed
     * here.
     */
    fun toPrescriptionLifecyclePhaseStep(): PrescriptionLifecyclePhaseStep =
        PrescriptionLifecyclePhaseStep(
            dateCompleted = dateCompleted,
            displayText = displayText,
        )
}
