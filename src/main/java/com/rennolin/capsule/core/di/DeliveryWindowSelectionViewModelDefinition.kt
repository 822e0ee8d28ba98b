package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.deliverywindow.DeliveryWindowSelectionViewModel
import org.koin.core.definition.Definition

/**
 * Both parameters are Strings taken by position, cartId then deliveryAddressId. If a call site swaps
 * them, nothing catches it.
 */
internal val DeliveryWindowSelectionViewModelDefinition: Definition<DeliveryWindowSelectionViewModel> = { (cartId: String, deliveryAddressId: String) ->
    DeliveryWindowSelectionViewModel(
        deliveryWindowRepository = get(),
        cartId = cartId,
        deliveryAddressId = deliveryAddressId,
        checkoutAnalyticsTracker = get(),
        eventBus = get(),
        errorReporter = get()
    )
}
