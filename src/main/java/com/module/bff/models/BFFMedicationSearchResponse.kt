package com.module.bff.models

import com.squareup.moshi.JsonClass

/** JSON envelope of the BFF medication search response. */
@JsonClass(generateAdapter = true)
internal data class BFFMedicationSearchResponse(
    val facilityCode: String,
    val medications: List<BFFMedication>,
)
