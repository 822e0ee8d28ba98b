/*
 * Analytics event for viewing an essentials item's image; its properties carry only the item's
 * name, under display_name_primary.
 */
package com.module.analytic.analytics

import com.module.core.models.otc.OTCItem

@NativeAnalyticsEvent
data class ViewEssentialsImageEvent(val item: OTCItem, val page: EssentialsAnalyticsPage) :
    AnalyticsEvent {
  override val eventName = "View Essentials Image"

  override val properties = mapOf<String, Any?>(
    "display_name_primary" to item.name
  )
}
