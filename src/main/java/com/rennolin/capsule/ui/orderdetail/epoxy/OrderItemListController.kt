/*
 * Turns a list of order items into Epoxy models, one per item, in list order.
 */
package com.rennolin.capsule.ui.orderdetail.epoxy

import com.airbnb.epoxy.TypedEpoxyController
import com.module.core.models.OrderItem

class OrderItemListController : TypedEpoxyController<List<OrderItem>>() {
    override fun buildModels(data: List<OrderItem>) {
        data.forEach {
            addOrderItem(it)
        }
    }

    private fun addOrderItem(orderItem: OrderItem) {
        // The item's id keys the model for Epoxy's diffing, so ids should be unique within the
        // list.
        OrderItemEpoxyModel_()
            .id(orderItem.id)
            .orderItem(orderItem)
            .addTo(this)
    }
}
