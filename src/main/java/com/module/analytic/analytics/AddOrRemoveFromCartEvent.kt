/*
 * Describes one medication cart change as an analytics event, built either from explicit fields or
 * from an active prescription, with the event name chosen by the add/remove flag.
 */
package com.module.analytic.analytics

import com.module.core.models.prescriptions.ActivePrescription

data class AddOrRemoveFromCartEvent(
  private val addedToCart: Boolean,
  val dosage: String?,
  val displayNameSecondary: String?,
  val displayNamePrimary: String,
  val price: String?,
  val prescriptionFulfillmentId: String?,
  val patientMedicationId: String?,
  val page: CheckoutAnalyticsPage,
) : AnalyticsEvent {
  /**
   * True yields "Add to Cart" and false "Remove from Cart", fixed at construction.
   */
  override val eventName: String = if (addedToCart) "Add to Cart" else "Remove from Cart"
  /**
   * Built once at construction; OTC is always false, and null fields are kept as null values.
   */
  override val properties: Map<String, Any?> = mapOf(
    "page" to page.analyticsKey,
    "dosage" to dosage,
    "display_name_secondary" to displayNameSecondary,
    "display_name_primary" to displayNamePrimary,
    "price" to price,
    "OTC" to false,
    "prescription_fulfillment_id" to prescriptionFulfillmentId,
    "patientmedication_id" to patientMedicationId,
  )

  companion object {
    // Uses the prescription's generic name as the secondary display name and always tags the
    // medications page.
    fun fromActivePrescription(prescription: ActivePrescription, addedToCart: Boolean) =
      AddOrRemoveFromCartEvent(
        addedToCart = addedToCart,
        dosage = prescription.dosage,
        displayNameSecondary = prescription.genericName,
        displayNamePrimary = prescription.name,
        price = prescription.priceInDollars,
        prescriptionFulfillmentId = prescription.prescriptionFulfillmentId,
        patientMedicationId = prescription.patientMedicationId,
        page = CheckoutAnalyticsPage.MEDICATIONS,
      )
  }
}
