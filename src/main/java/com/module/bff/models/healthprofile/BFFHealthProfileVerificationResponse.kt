/*
 * Response holding an optional header name and an optional medication list, both defaulting to
 * null.
 */
package com.module.bff.models.healthprofile

import com.module.core.models.healthprofile.HealthProfileMedicationGroup
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFHealthProfileVerificationResponse(
  @Json(name = "headerName") val headerName: String? = null,
  @Json(name = "medications")
  val medications: List<BFFHealthProfileMedication>? = null
) {
  /**
   * A null header becomes "" and a null list becomes empty; each medication is converted by its
   * own toModel.
   */
  fun toModel(): HealthProfileMedicationGroup {
    return HealthProfileMedicationGroup(
      this.headerName ?: "",
      this.medications?.map { it.toModel() } ?: emptyList()
    )
  }
}
