/*
 * Holds the prescription lifecycle read from JSON, where every field is optional and defaults to
 * null, and converts it to the core DetailPrescriptionLifecycle. The nested bar state, phases and
 * icon state are each converted by their own methods.
 */
package com.module.bff.models.prescription

import com.module.core.models.prescriptions.DetailPrescriptionLifecycle
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFDetailPrescriptionLifecycle(
    @Json(name = "currentPhase") val prescriptionLifecycleCurrentPhase: Int? = null,
    @Json(name = "currentPhaseIconState") val currentPhaseIconState: BFFCurrentPhaseIconState? = null,
    @Json(name = "barState") val prescriptionLifecycleBarState: BFFLifecycleBarState? = null,
    @Json(name = "phases") val prescriptionLifecyclePhases: List<BFFPrescriptionLifecyclePhase>? = null
){
    /**
     * Arguments are passed by position in an order that differs from this class's fields, with
     * icon state last. Any null nested value stays null instead of getting a fallback.
     */
    fun toDetailPrescriptionLifecycle() = DetailPrescriptionLifecycle(
        prescriptionLifecycleCurrentPhase,
        prescriptionLifecycleBarState?.toBarState(),
        prescriptionLifecyclePhases?.map { it.toPrescriptionLifecyclePhase() },
        currentPhaseIconState?.toIconState()
    )
}
