/*
 * Holds one required string, read and written under the JSON key prescriptionFillId.
 */
package com.module.bff.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFProcessRefillBody(
  @Json(name = "prescriptionFillId")
  val prescriptionFulfillmentId: String
)
