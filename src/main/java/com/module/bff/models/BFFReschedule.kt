/*
 * Wire model for a reschedule section, mapped field by field to the core Reschedule type.
 */
package com.module.bff.models

import com.module.core.models.Reschedule
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFReschedule(
  @Json(name = "title") val title: String?,
  @Json(name = "description") val description: String?,
  @Json(name = "items") val items: List<BFFRescheduleItem>,
  @Json(name = "reason") val reason: String?,
  @Json(name = "cta") val cta: BFFCallToAction? = null,
) {
  /**
   * cta becomes null when either cta or its action is null. Otherwise, action.toCallToAction is
   * called with two nulls. Items are converted one by one in their original order.
   */
  fun toReschedule() = Reschedule(
      title = title,
      description = description,
      reason = reason,
      cta = cta?.action?.toCallToAction(null, null),
      items = items.map { it.toRescheduleItem() }
  )
}
