/*
 * Builds the transfer medications view model. The HealthProfileState passed by the caller is its
 * only positional parameter, and the other four dependencies are resolved from Koin by type.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.healthprofile.HealthProfileState
import com.rennolin.capsule.ui.healthprofile.transfermedications.HealthProfileTransferMedicationsViewModel
import org.koin.core.definition.Definition

/**
 * Unlike the verify and search meds definitions, no navigation channel is created here.
 */
internal val HealthProfileTransferMedicationsViewModelDefinition: Definition<HealthProfileTransferMedicationsViewModel> = { (healthProfileState: HealthProfileState) ->
    HealthProfileTransferMedicationsViewModel(
        healthProfileState = healthProfileState,
        healthProfileRepository = get(),
        errorReporter = get(),
        eventBus = get(),
        analyticsTracker = get()
    )
}
