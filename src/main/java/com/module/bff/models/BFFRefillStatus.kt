/*
 * Holds refill status flags and texts with defaults, and converts them to the core
 * PrescriptionRefillStatus, passing the three text fields through unchanged.
 */
package com.module.bff.models

import com.module.core.models.prescriptions.PrescriptionRefillStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFRefillStatus(
  @Json(name = "showNewBadge")
  val showNewBadge: Boolean? = false,
  @Json(name = "refillRequestedStatusText")
  val refillRequestedStatusText: String? = null,
  @Json(name = "processRefillRequestedStatus")
  val processRefillRequestedStatus: String? = null,
  @Json(name = "processRefillRequestedStatusText")
  val processRefillRequestedStatusText: String? = null
) {
  /**
   * Only an explicit true sets the badge; false and a null showNewBadge both map to false.
   */
  fun toPrescriptionRefillStatus(): PrescriptionRefillStatus {
    return PrescriptionRefillStatus(
      showNewBadge = showNewBadge == true,
      refillRequestedStatusText = refillRequestedStatusText,
      processRefillRequestedStatus = processRefillRequestedStatus,
      processRefillRequestedStatusText = processRefillRequestedStatusText
    )
  }
}
