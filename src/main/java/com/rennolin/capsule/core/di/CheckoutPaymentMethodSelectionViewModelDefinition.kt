/*
 * Builds a CheckoutPaymentMethodSelectionViewModel for Koin; the CreditCard passed as the first
 * injection parameter becomes the selected card, other dependencies come from the scope.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.checkout.payment.CheckoutPaymentMethodSelectionViewModel
import com.module.core.models.CreditCard
import org.koin.core.definition.Definition

internal val CheckoutPaymentMethodSelectionViewModelDefinition: Definition<CheckoutPaymentMethodSelectionViewModel> =
    { (args: CreditCard) ->
        CheckoutPaymentMethodSelectionViewModel(
            userProvider = get(),
            paymentRepository = get(),
            eventBus = get(),
            analyticsTracker = get(),
            errorReporter = get(),
            selectedCard = args,
        )
    }
