/*
 * Lets Epoxy model-building code add a configured credit card checkout row in place.
 */
package com.rennolin.capsule.ui.checkout.payment.epoxy

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.creditCardCheckout(
    modelInitializer: CreditCardCheckoutEpoxyModelBuilder.() -> Unit
) {
    add(CreditCardCheckoutEpoxyModel_().apply(modelInitializer))
}
