/*
 * Holds one lifecycle step as it arrives in JSON. toPrescriptionLifecyclePhaseStep maps it to the
 * core PrescriptionLifecyclePhaseStep.
 */
package com.module.bff.models.prescription

import com.module.core.models.prescriptions.PrescriptionLifecyclePhaseStep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BFFPrescriptionLifecyclePhaseStep(
    @Json(name = "dateCompleted") val dateCompleted: String?,
    @Json(name = "displayText") val displayText: String?,
) {
    /**
     * Both fields are copied as they are, nulls included, with no parsing or validation.
     */
    fun toPrescriptionLifecyclePhaseStep(): PrescriptionLifecyclePhaseStep =
        PrescriptionLifecyclePhaseStep(
            dateCompleted = this.dateCompleted,
            displayText = this.displayText,
        )
}
