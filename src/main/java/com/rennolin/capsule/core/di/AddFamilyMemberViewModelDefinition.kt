/*
 * Builds an AddFamilyMemberViewModel for Koin from caller-supplied AddFamilyMemberArgs plus six
 * dependencies resolved from the scope.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.family.AddFamilyMemberArgs
import com.rennolin.capsule.ui.family.AddFamilyMemberViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AddFamilyMemberViewModelDefinition: Scope.(ParametersHolder) -> AddFamilyMemberViewModel =
    { (args: AddFamilyMemberArgs) ->
        AddFamilyMemberViewModel(
            resources = get(),
            patientRepository = get(),
            userStore = get(),
            addFamilyMemberArgs = args,
            analyticsTracker = get(),
            eventBus = get(),
            errorReporter = get()
        )
    }
