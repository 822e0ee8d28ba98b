/*
 * Receives taps from order history list items, with separate callbacks for active orders,
 * completed orders and an active order's CTA.
 */
package com.rennolin.capsule.ui.orderhistory

import displaymodel.ActiveOrderSummaryDisplayModel
import displaymodel.CompletedOrderSummaryDisplayModel

interface OrderHistoryListItemClickListener {
  fun onActiveOrderClicked(displayModel: ActiveOrderSummaryDisplayModel)

  fun onCompletedOrderClicked(displayModel: CompletedOrderSummaryDisplayModel)

  fun onCTAClicked(displayModel: ActiveOrderSummaryDisplayModel)
}
