package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.deliverywindow.DeliveryWindowSelectionViewModel
import org.koin.core.definition.Definition

/**
 * Both parameters are Strings taken by position, productId then quantity. If a call site swaps
 * them, nothing catches it.
 */
internal val DeliveryWindowSelectionViewModelDefinition: Definition<DeliveryWindowSelectionViewModel> = { (productId: String, quantity: String) ->
    DeliveryWindowSelectionViewModel(
        deliveryWindowRepository = get(),
        productId = productId,
        quantity = quantity,
        analyticsTracker = get(),
        eventBus = get(),
        errorReporter = get()
    )
}
