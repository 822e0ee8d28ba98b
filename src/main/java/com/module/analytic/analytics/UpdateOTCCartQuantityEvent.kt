package com.module.analytic.analytics

import com.module.core.models.otc.OTCItem
import kotlin.math.absoluteValue

/**
 * The OTC counterpart of AddOrRemoveFromCartEvent: a positive quantityChange is an "Add to Cart",
 * anything else a "Remove from Cart". quantity is the size of the change, totalQuantity what the
 * cart holds after it.
 */
data class UpdateOTCCartQuantityEvent(
  val item: OTCItem,
  val quantityChange: Int,
  val totalQuantity: Int,
  val page: CheckoutAnalyticsPage,
  val position: OTCItemPosition?,
) : AnalyticsEvent {
  override val eventName: String = if (quantityChange > 0) "Add to Cart" else "Remove from Cart"
  override val properties: Map<String, Any?> = mapOf(
    "page" to page.analyticsKey,
    "dosage" to item.dosage,
    "display_name_primary" to item.name,
    "price" to item.price,
    "OTC" to true,
    "quantity" to quantityChange.absoluteValue,
    "total_quantity" to totalQuantity,
    "position" to position?.let { arrayOf(it.categoryIndex + 1, it.itemIndex + 1) },
  )
}
