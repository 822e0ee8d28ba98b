/*
 * Holds a pending-insurance record as decoded from JSON and converts it to PendingInsurance,
 * parsing submittedOn as an RFC 3339 date.
 */
package com.module.bff.models

import com.module.core.models.PendingInsurance
import com.module.core.utils.time.DateUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFPendingInsurance(
  @Json(name = "id") val id: String? = null,
  @Json(name = "pending") val pending: Boolean? = null,
  @Json(name = "submittedOn") val submittedOn: String? = null
) {
  fun toPendingInsurance(): PendingInsurance? {
    // Only an explicit false returns null; a null pending carries on and still needs a parseable
    // submittedOn, or IllegalArgumentException is thrown.
    if (pending == false) return null
    val submittedOnValue = submittedOn
      ?: throw IllegalArgumentException("Required value (submittedOn) was null.")
    val submittedDate = DateUtils.parseRFC3339(submittedOnValue)
      ?: throw IllegalArgumentException("Required value (submittedDate) was null.")
    return PendingInsurance(
        id, pending, submittedDate
    )
  }
}
