/*
 * Lets Epoxy model-building code add an order item model through a configuring lambda.
 */
package com.rennolin.capsule.ui.orderdetail.epoxy

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.orderItem(modelInitializer: OrderItemEpoxyModelBuilder.() -> Unit) {
    add(OrderItemEpoxyModel_().apply(modelInitializer))
}
