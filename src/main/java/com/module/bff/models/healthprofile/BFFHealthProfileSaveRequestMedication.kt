/*
 * Medication entry in a save request, identified by three optional string fields.
 */
package com.module.bff.models.healthprofile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFHealthProfileSaveRequestMedication(
  val externalPatientMedicationId: String?,
  val patientMedicationId: String?,
  val gcn: String?
)
