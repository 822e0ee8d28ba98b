/*
 * Maps the BFF lifecycle status strings "active" and "needs_action" onto this enum, and converts
 * each value one to one into the core PrescriptionLifecycleBarState.
 */
package com.module.bff.models

import com.module.core.models.prescriptions.PrescriptionLifecycleBarState
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BFFLifecycleBarState {
    @Json(name = "active") ACTIVE,
    @Json(name = "needs_action") NEEDS_ACTION,
    ;

    fun toBarState(): PrescriptionLifecycleBarState =
        when (this) {
            ACTIVE -> PrescriptionLifecycleBarState.ACTIVE
            NEEDS_ACTION -> PrescriptionLifecycleBarState.NEEDS_ACTION
        }
}
