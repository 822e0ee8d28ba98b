package com.module.core.models

data class OrderHistory(
    val activeOrders: List<OrderSummary>,
    val pastOrders: List<OrderSummary>
) {

    /**
     * True when either the active or past list has entries.
     */
    val hasOrders: Boolean
        get() = activeOrders.isNotEmpty() || pastOrders.isNotEmpty()

}
