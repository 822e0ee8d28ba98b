/*
 * Request body pairing an optional patient id with a required medication list.
 */
package com.module.bff.models.healthprofile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFHealthProfileSaveRequest(
  val patientId: String?,
  val medications: List<BFFHealthProfileSaveRequestMedication>
)
