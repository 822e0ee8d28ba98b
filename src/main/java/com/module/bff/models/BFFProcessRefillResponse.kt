/*
 * Holds the refill-processing reply with all four fields nullable, and maps it to the core
 * ProcessRefillResponse, keeping only the two ids.
 */
package com.module.bff.models

import com.module.core.models.ProcessRefillResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFProcessRefillResponse(
  @Json(name = "retrievalId")
  val retrievalId: Int?,
  @Json(name = "taskId")
  val taskId: Int?,
  @Json(name = "alreadyExists")
  val alreadyExists: Boolean?,
  @Json(name = "createdAt")
  val createdAt: String?
) {
  /**
   * Ids become strings and a null id becomes an empty string; for example, 42 yields "42".
   */
  fun toProcessRefillResponse(): ProcessRefillResponse =
    ProcessRefillResponse(
      retrievalId = retrievalId?.toString() ?: "",
      taskId = taskId?.toString() ?: ""
    )
}
