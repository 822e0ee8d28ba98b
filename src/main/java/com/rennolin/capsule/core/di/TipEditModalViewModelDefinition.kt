/*
 * Builds the tip edit modal view model from preferences and the checkout analytics tracker; it
 * takes no parameters.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.checkout.tipping.TipEditModalViewModel
import org.koin.core.definition.Definition

internal val TipEditModalViewModelDefinition: Definition<TipEditModalViewModel> = {
    TipEditModalViewModel(
        preferences = get(),
        checkoutAnalyticsTracker = get()
    )
}
