/*
 * Builds the verify meds main view model with the same wiring as the search meds definition. The
 * caller supplies the HealthProfileState, and one new navigation channel is shared between the
 * view model and its meds delegate.
 */
package com.rennolin.capsule.core.di

import androidx.navigation.NavDirections
import com.rennolin.capsule.ui.healthprofile.HealthProfileState
import com.rennolin.capsule.ui.healthprofile.verifymedications.main.HealthProfileVerifyMedsMainViewModel
import kotlinx.coroutines.channels.Channel
import org.koin.core.definition.Definition
import org.koin.core.parameter.parametersOf

internal val HealthProfileVerifyMedsMainViewModelDefinition: Definition<HealthProfileVerifyMedsMainViewModel> = { (healthProfileState: HealthProfileState) ->
    val navDirections = Channel<NavDirections>()
    HealthProfileVerifyMedsMainViewModel(
        healthProfileState = healthProfileState,
        navigationChannel = navDirections,
        errorReporter = get(),
        healthProfileMedsDelegate = get { parametersOf(navDirections) },
        searchMedsDelegate = get(),
        analyticsTracker = get()
    )
}
