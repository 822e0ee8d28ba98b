/*
 * Maps the JSON strings "active" and "needs_action" to enum constants through their @Json names,
 * and converts each constant to the matching core PrescriptionLifecycleBarState.
 */
package com.module.bff.models.prescription

import com.module.core.models.prescriptions.PrescriptionLifecycleBarState
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BFFLifecycleBarState{
    @Json(name = "active")
    ACTIVE,
    @Json(name = "needs_action")
    NEEDS_ACTION;

    fun toBarState() = when(this){
        ACTIVE -> PrescriptionLifecycleBarState.ACTIVE
        NEEDS_ACTION -> PrescriptionLifecycleBarState.NEEDS_ACTION
    }
}
