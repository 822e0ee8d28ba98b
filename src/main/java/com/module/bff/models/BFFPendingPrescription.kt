/*
 * Holds a pending prescription as decoded from JSON, with every property optional, and converts it
 * to a PendingPrescription that requires every value.
 */
package com.module.bff.models

import com.module.core.models.prescriptions.PendingPrescription
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFPendingPrescription(
  @field:Json(name = "id") val id: String? = null,
  @field:Json(name = "name") val prescriptionName: String? = null,
  @field:Json(name = "patientId") val patientId: String? = null,
  @field:Json(name = "firstName") val firstName: String? = null,
  @field:Json(name = "lastName") val lastName: String? = null,
  @field:Json(name = "isPrimary") val isPrimary: Boolean? = null,
  @field:Json(name = "status") val status: BFFItemStatus? = null
) {
  fun toPendingPrescription(): PendingPrescription {
    // Arguments are evaluated in the order written, so the first null property in that order
    // raises IllegalArgumentException naming it. For example, a null firstName and a null status
    // report firstName. status is converted with toPrescriptionStatus only when it is non-null.
    return PendingPrescription(
        id = id ?: throw IllegalArgumentException("Required value (id) was null."),
        prescriptionName = prescriptionName ?: throw IllegalArgumentException(
            "Required value (prescriptionName) was null."),
        patientId = patientId ?: throw IllegalArgumentException("Required value (patientId) was null."),
        firstName = firstName ?: throw IllegalArgumentException("Required value (firstName) was null."),
        lastName = lastName ?: throw IllegalArgumentException("Required value (lastName) was null."),
        isPrimary = isPrimary ?: throw IllegalArgumentException("Required value (isPrimary) was null."),
        status = (status ?: throw IllegalArgumentException("Required value (status) was null."))
            .toPrescriptionStatus()
    )
  }
}
