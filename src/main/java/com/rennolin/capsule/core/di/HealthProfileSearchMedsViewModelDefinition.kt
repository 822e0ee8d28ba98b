/*
 * Builds the search meds view model from a HealthProfileState supplied by the caller. One new
 * navigation channel is wired into both the view model and its meds delegate.
 */
package com.rennolin.capsule.core.di

import androidx.navigation.NavDirections
import com.rennolin.capsule.ui.healthprofile.HealthProfileState
import com.rennolin.capsule.ui.healthprofile.verifymedications.searchmedications.HealthProfileSearchMedsViewModel
import kotlinx.coroutines.channels.Channel
import org.koin.core.definition.Definition
import org.koin.core.parameter.parametersOf

internal val HealthProfileSearchMedsViewModelDefinition: Definition<HealthProfileSearchMedsViewModel> = { (healthProfileState: HealthProfileState) ->
    val navDirections = Channel<NavDirections>()
    HealthProfileSearchMedsViewModel(
        healthProfileState = healthProfileState,
        navigationChannel = navDirections,
        errorReporter = get(),
        healthProfileMedsDelegate = get { parametersOf(navDirections) },
        searchMedsDelegate = get(),
        analyticsTracker = get()
    )
}
