/*
 * Holds prescription lifecycle progress as read from JSON and converts it to the core
 * PrescriptionLifecycle; every field defaults to null, so a missing key leaves its field null.
 */
package com.module.bff.models.prescription

import com.module.core.models.prescriptions.PrescriptionLifecycle
import com.module.core.utils.time.DateUtils
import com.module.core.utils.time.toLocalZone
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFPrescriptionLifeCycle(
    @Json(name = "currentPhase") val prescriptionLifecycleCurrentPhase: Int? = null,
    @Json(name = "maxPhaseCount") val prescriptionLifecycleMaxPhaseCount: Int? = null,
    @Json(name = "barState") val prescriptionLifecycleBarState: BFFLifecycleBarState? = null,
    @Json(name = "phaseDate") val phaseDate: String? = null
) {
    /**
     * Null fields pass through as null, and the bar state is converted only when present;
     * phaseDate is parsed as RFC 3339, moved to the local zone, and becomes null when parsing
     * yields null.
     */
    fun toPrescriptionLifecycle(): PrescriptionLifecycle =
        PrescriptionLifecycle(
            prescriptionLifecycleMaxPhaseCount = prescriptionLifecycleMaxPhaseCount,
            prescriptionLifecycleBarState = prescriptionLifecycleBarState?.toBarState(),
            prescriptionLifecycleCurrentPhase = prescriptionLifecycleCurrentPhase,
            phaseDate = phaseDate?.let { DateUtils.parseRFC3339(it)?.toLocalZone() },
        )
}
