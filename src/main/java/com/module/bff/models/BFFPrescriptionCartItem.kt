/*
 * Cart entry pairing a patient with cart items; both are optional when parsed but required when
 * converted to the core PrescriptionCartItem.
 */
package com.module.bff.models

import com.module.core.models.prescriptions.PrescriptionCartItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFPrescriptionCartItem(
  @field:Json(name = "patient")
  val patient: BFFPatient? = null,
  @field:Json(name = "items")
  val items: List<BFFCartItem>? = null
) {
  fun toPrescriptionCartItem(): PrescriptionCartItem {
    // items is checked before patient, so when both are null the exception names items.
    val items = items ?: throw IllegalArgumentException("Required value (items) was null.")
    val patient = patient ?: throw IllegalArgumentException("Required value (patient) was null.")
    return PrescriptionCartItem(
        patient.toPatient(),
        items.map { it.toCartItem() }
    )
  }
}
