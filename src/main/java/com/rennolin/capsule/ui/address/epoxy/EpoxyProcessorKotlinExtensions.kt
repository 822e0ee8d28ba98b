/*
 * Each helper builds a generated address model, runs the builder block on it, then adds it to the
 * collector.
 */
package com.rennolin.capsule.ui.address.epoxy

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.address(modelInitializer: AddressEpoxyModelBuilder.() -> Unit) {
    val model = AddressEpoxyModel_()
    model.modelInitializer()
    add(model)
}

inline fun ModelCollector.checkoutAddress(modelInitializer: CheckoutAddressEpoxyModelBuilder.() -> Unit) {
    val model = CheckoutAddressEpoxyModel_()
    model.modelInitializer()
    add(model)
}
