/*
 * Wraps the nullable medication-guide HTML read from JSON and copies it unchanged into the core
 * MedicationGuide model.
 */
package com.module.bff.models

import com.module.core.models.MedicationGuide
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFMedicationGuide(
    @field:Json(name = "html") val html: String?,
) {
    fun toMedicationGuide() = MedicationGuide(html = html)
}
