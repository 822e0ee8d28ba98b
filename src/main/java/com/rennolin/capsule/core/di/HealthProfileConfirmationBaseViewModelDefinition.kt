package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.healthprofile.confirmation.HealthProfileConfirmationBaseViewModel
import org.koin.core.definition.Definition

/**
 * Takes no parameters.
 */
internal val HealthProfileConfirmationBaseViewModelDefinition: Definition<HealthProfileConfirmationBaseViewModel> = {
    HealthProfileConfirmationBaseViewModel(
        eventBus = get(),
        errorReporter = get()
    )
}
