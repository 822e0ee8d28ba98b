/*
 * Reports medications that are ineligible for transfer, sending the primary name of each.
 */
package com.module.analytic.analytics

import com.module.core.models.Medication

data class ViewedTransferIneligibleMedications(val medications: List<Medication>) : AnalyticsEvent {
  override val eventName: String
    get() = "View Transfer Ineligible Meds"

  /**
   * Built once at construction; an empty list sends an empty medication_names list.
   */
  override val properties =
    mapOf("medication_names" to medications.map { it.primaryName })
}
