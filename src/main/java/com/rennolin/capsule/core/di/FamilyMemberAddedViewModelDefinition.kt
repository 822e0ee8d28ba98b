/*
 * Builds a FamilyMemberAddedViewModel for Koin from caller-supplied AddFamilyMemberArgs and an
 * analytics tracker resolved from the scope.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.family.AddFamilyMemberArgs
import com.rennolin.capsule.ui.family.added.FamilyMemberAddedViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val FamilyMemberAddedViewModelDefinition: Scope.(ParametersHolder) -> FamilyMemberAddedViewModel =
    { (args: AddFamilyMemberArgs) ->
        FamilyMemberAddedViewModel(
            addFamilyMemberArgs = args,
            analyticsTracker = get()
        )
    }
