/*
 * Builds a FamilyInviteViewModel for Koin; it takes no injection parameters, only an analytics
 * tracker resolved from the scope.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.family.FamilyInviteViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val FamilyInviteViewModelDefinition: Scope.(ParametersHolder) -> FamilyInviteViewModel = {
    FamilyInviteViewModel(
        analyticsTracker = get()
    )
}
