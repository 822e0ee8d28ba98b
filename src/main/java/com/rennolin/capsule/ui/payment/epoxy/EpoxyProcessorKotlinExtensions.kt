/*
 * Configures a new CreditCardEpoxyModel_ with the given lambda and adds it to this collector.
 */
package com.rennolin.capsule.ui.payment.epoxy

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.creditCard(
    modelInitializer: CreditCardEpoxyModelBuilder.() -> Unit
) {
    add(CreditCardEpoxyModel_().apply(modelInitializer))
}
