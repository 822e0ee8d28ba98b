/*
 * Wire response whose two ids may be null; it converts to the core RequestRefillResponse.
 */
package com.module.bff.models

import com.module.core.models.RequestRefillResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFRequestRefillResponse(
  @Json(name = "retrievalId") val retrievalId: String?,
  @Json(name = "taskId") val taskId: String?,
) {
  /**
   * A null retrievalId throws IllegalArgumentException from requireNotNull, while a null taskId
   * becomes an empty string.
   */
  fun toRequestRefillResponse() = RequestRefillResponse(
      retrievalId = requireNotNull(retrievalId) { "Required value was null." },
      taskId = taskId ?: ""
  )
}
