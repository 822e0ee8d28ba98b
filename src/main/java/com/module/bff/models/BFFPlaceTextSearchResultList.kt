/*
 * Wrapper for a results array; a missing key leaves results null.
 */
package com.module.bff.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFPlaceTextSearchResultList(
  @Json(name = "results")
  val results: List<BFFPlaceTextSearchResultItem>? = null
)
