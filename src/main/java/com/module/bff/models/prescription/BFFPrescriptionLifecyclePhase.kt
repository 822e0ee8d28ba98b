/*
 * Holds one lifecycle phase as read from JSON and maps it to the core PrescriptionLifecyclePhase,
 * converting the call to action and each step along the way.
 */
package com.module.bff.models.prescription

import com.module.bff.models.BFFCallToAction
import com.module.core.models.prescriptions.PrescriptionLifecyclePhase
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFPrescriptionLifecyclePhase(
    @field:Json(name = "cta") val cta: BFFCallToAction? = null,
    @field:Json(name = "steps") val stateSteps: List<BFFPrescriptionLifecyclePhaseStep>?
) {
    /**
     * A null cta or a null action gives a null cta; a null step list stays null, and an empty list
     * maps to an empty list.
     */
    fun toPrescriptionLifecyclePhase(): PrescriptionLifecyclePhase =
        PrescriptionLifecyclePhase(
            cta = cta?.action?.toCallToAction("", ""),
            stateSteps = stateSteps?.map {
                it.toPrescriptionLifecyclePhaseStep()
            }
        )
}
