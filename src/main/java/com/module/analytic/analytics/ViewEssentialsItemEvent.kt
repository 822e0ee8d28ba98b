/*
 * Analytics event for viewing an essentials item, reporting the source page key, the item name,
 * its aisle (category name) and its position in the grid.
 */
package com.module.analytic.analytics

import com.module.core.models.otc.OTCItem

@NativeAnalyticsEvent
data class ViewEssentialsItemEvent(
  val item: OTCItem,
  val page: EssentialsAnalyticsPage,
  val position: OTCItemPosition,
  val categoryName: String
) : AnalyticsEvent {
  override val eventName = "View Essentials Item"

  override val properties = mapOf<String, Any?>(
    "source" to page.analyticsKey,
    "position" to arrayOf(
      position.categoryIndex + 1,
      position.itemIndex + 1
    ),
    "display_name_primary" to item.name,
    "aisle" to categoryName
  )
}
