/*
 * Holds the order history screen's loading, content and error flags together with the fetched
 * OrderHistory, and turns that history into display models when asked. The defaults describe the
 * initial loading state.
 */
package com.rennolin.capsule.ui.orderhistory

import android.content.res.Resources
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.module.core.models.OrderHistory
import displaymodel.ActiveOrderSummaryDisplayModel
import displaymodel.CompletedOrderSummaryDisplayModel

data class OrderHistoryViewState(
  val showLoading:Boolean = true,
  val showContent:Boolean = false,
  val showErrorMessage:Boolean =  false,
  val orderHistory : OrderHistory? = null,
  val errorDisplayModel : ErrorDisplayModel? = null
  ) {
  fun getOrderHistoryDisplayModel(resources: Resources): OrderHistoryDisplayModel? {
    // Returns null until orderHistory is set; only completed orders need Resources to map, while
    // active orders map from the summary alone.
    return orderHistory?.let { orderHistory ->
      val activeOrders = orderHistory.activeOrders.map { ActiveOrderSummaryDisplayModel.fromOrderSummary(it) }
      val completedOrders = orderHistory.pastOrders.map {
        CompletedOrderSummaryDisplayModel.fromOrderSummary(it, resources)
      }

      OrderHistoryDisplayModel(activeOrders, completedOrders)
    }
  }
}
