/*
 * Builds an EssentialsViewModelDelegateImpl and hands it out as the EssentialsViewModelDelegate
 * interface, with all six dependencies resolved from Koin by type.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.otc.v2.shared.main.viewmodel.EssentialsViewModelDelegate
import com.rennolin.capsule.ui.otc.v2.shared.main.viewmodel.EssentialsViewModelDelegateImpl
import org.koin.core.definition.Definition

/**
 * Takes no parameters, so callers resolve it with a plain get().
 */
internal val EssentialsViewModelDelegateDefinition: Definition<EssentialsViewModelDelegate> = {
    EssentialsViewModelDelegateImpl(
        userProvider = get(),
        otcRepository = get(),
        cart = get(),
        errorReporter = get(),
        eventBus = get(),
        analyticsTracker = get(),
    )
}
