/*
 * Carries the nullable step counters parsed from JSON and converts them to a core Step.
 */
package com.module.bff.models

import com.module.core.models.Step
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFStep(
    @field:Json(name = "currentStep") val currentStep: Int? = null,
    @field:Json(name = "maxSteps") val maxSteps: Int? = null
) {
    /**
     * requireNotNull throws IllegalArgumentException if either counter is null.
     */
    fun toStep(): Step = Step(
        currentStep = requireNotNull(currentStep) { "Required value (currentStep) was null." },
        maxSteps = requireNotNull(maxSteps) { "Required value (maxSteps) was null." }
    )
}
