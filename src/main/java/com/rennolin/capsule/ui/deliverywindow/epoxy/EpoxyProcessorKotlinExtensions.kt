/*
 * Kotlin DSL helpers. Each one builds a model of its type, applies the caller's builder block to
 * it and adds it to the receiving ModelCollector.
 */
package com.rennolin.capsule.ui.deliverywindow.epoxy

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.deliveryWindow(modelInitializer: DeliveryWindowEpoxyModelBuilder.() -> Unit) {
    add(DeliveryWindowEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.deliveryWindowDayHeader(
    modelInitializer: DeliveryWindowDayHeaderEpoxyModelBuilder.() -> Unit
) {
    add(DeliveryWindowDayHeaderEpoxyModel_().apply(modelInitializer))
}
