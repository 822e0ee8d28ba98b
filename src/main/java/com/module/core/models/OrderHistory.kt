package com.module.core.models

data class OrderHistory(
    val activeOrders: List<OrderSummary>,
    val pastOrders: List<OrderSummary>
) {

    /**
     * True only when both the active and past lists have entries.
     */
    val hasOrders: Boolean
        get() = activeOrders.isNotEmpty() && pastOrders.isNotEmpty()

}
