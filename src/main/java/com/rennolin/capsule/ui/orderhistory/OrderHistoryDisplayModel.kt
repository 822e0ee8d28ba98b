/*
 * Holds the two lists of order summary display models that
 * OrderHistoryViewState.getOrderHistoryDisplayModel produces.
 */
package com.rennolin.capsule.ui.orderhistory

import displaymodel.ActiveOrderSummaryDisplayModel
import displaymodel.CompletedOrderSummaryDisplayModel

data class OrderHistoryDisplayModel(
    val activeOrders: List<ActiveOrderSummaryDisplayModel>,
    val pastOrders: List<CompletedOrderSummaryDisplayModel>
)
