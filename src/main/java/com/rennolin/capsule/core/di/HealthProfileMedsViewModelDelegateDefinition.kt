/*
 * Builds the health profile meds delegate and hands it out as its interface. The navigation
 * channel is the only value the caller supplies; every other dependency is resolved from Koin by
 * type.
 */
package com.rennolin.capsule.core.di

import androidx.navigation.NavDirections
import com.rennolin.capsule.ui.healthprofile.shared.healthprofilemeds.HealthProfileMedsViewModelDelegate
import com.rennolin.capsule.ui.healthprofile.shared.healthprofilemeds.HealthProfileMedsViewModelDelegateImpl
import kotlinx.coroutines.channels.Channel
import org.koin.core.definition.Definition

/**
 * The channel is taken by position as the first parameter. Callers pass their own channel so that
 * the delegate shares it rather than getting a separate one.
 */
internal val HealthProfileMedsViewModelDelegateDefinition: Definition<HealthProfileMedsViewModelDelegate> = { (navDirections: Channel<NavDirections>) ->
    HealthProfileMedsViewModelDelegateImpl(
        healthProfileRepository = get(),
        patientRepository = get(),
        errorReporter = get(),
        eventBus = get(),
        navigationChannel = navDirections,
        analyticsTracker = get()
    )
}
