/*
 * Builds a CartDetailsViewModel for Koin from a caller-supplied CheckoutCart and scope-resolved
 * dependencies.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.cartdetails.CartDetailsViewModel
import com.module.core.models.cart.CheckoutCart
import org.koin.core.definition.Definition

internal val CartDetailsViewModelDefinition: Definition<CartDetailsViewModel> = { (cart: CheckoutCart) ->
    CartDetailsViewModel(
        checkoutCart = cart,
        checkoutAnalyticsTracker = get(),
        cartRepository = get(),
        errorReporter = get(),
        eventBus = get(),
        cart = get(),
    )
}
