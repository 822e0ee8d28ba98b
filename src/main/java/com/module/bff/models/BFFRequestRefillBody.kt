/*
 * Request body with three required strings, serialized by its generated Moshi adapter.
 */
package com.module.bff.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFRequestRefillBody(
  @Json(name = "userId") val userId: String,
  @Json(name = "prescriptionId") val prescriptionId: String,
  @Json(name = "ctaVariant") val ctaVariant: String,
)
