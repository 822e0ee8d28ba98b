/*
 * Builds a FamilyEducationViewModel for Koin from caller-supplied AddFamilyMemberArgs and an
 * analytics tracker resolved from the scope.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.family.AddFamilyMemberArgs
import com.rennolin.capsule.ui.family.FamilyEducationViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val FamilyEducationViewModelDefinition: Scope.(ParametersHolder) -> FamilyEducationViewModel =
    { (args: AddFamilyMemberArgs) ->
        FamilyEducationViewModel(
            addFamilyMemberArgs = args,
            analyticsTracker = get()
        )
    }
