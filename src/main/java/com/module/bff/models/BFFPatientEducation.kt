/*
 * Holds an education title and text decoded from JSON and turns them into the core
 * PatientEducation model.
 */
package com.module.bff.models

import com.module.core.models.PatientEducation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFPatientEducation(
        @Json(name = "title") val title: String?,
        @Json(name = "text") val text: String?
) {
    fun toPatientEducation(): PatientEducation {
        // A null title or text fails here with IllegalArgumentException, not while the JSON is
        // parsed.
        return PatientEducation(requireNotNull(title) { "Required value (title) was null." },
                requireNotNull(text) { "Required value (text) was null." })
    }
}
