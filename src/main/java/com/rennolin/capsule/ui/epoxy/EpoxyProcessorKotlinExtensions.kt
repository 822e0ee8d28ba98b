/*
 * Helpers that let any ModelCollector create a generated model, configure it through its builder
 * interface and add it, all in one call.
 */
package com.rennolin.capsule.ui.epoxy

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.addItem(modelInitializer: AddItemEpoxyModelBuilder.() -> Unit) {
    // The initializer runs before add, so the id and attributes must be set inside the lambda.
    add(AddItemEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.cardHeader(modelInitializer: CardHeaderEpoxyModelBuilder.() -> Unit) {
    add(CardHeaderEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.divider(modelInitializer: DividerEpoxyModelBuilder.() -> Unit) {
    add(DividerEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.primaryButton(modelInitializer: PrimaryButtonEpoxyModelBuilder.() -> Unit) {
    add(PrimaryButtonEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.secondaryButton(modelInitializer: SecondaryButtonEpoxyModelBuilder.() -> Unit) {
    add(SecondaryButtonEpoxyModel_().apply(modelInitializer))
}
