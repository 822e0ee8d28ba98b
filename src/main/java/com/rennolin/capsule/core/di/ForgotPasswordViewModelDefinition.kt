/*
 * Builds a ForgotPasswordViewModel for Koin from two caller-supplied values plus three
 * dependencies resolved from the scope.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.forgotpassword.ForgotPasswordViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ForgotPasswordViewModelDefinition: Scope.(ParametersHolder) -> ForgotPasswordViewModel =
    { (resetRequired: Boolean, initialEmailAddress: String) ->
        ForgotPasswordViewModel(
            resetPasswordRepository = get(),
            analyticsTracker = get(),
            errorReporter = get(),
            resetRequired = resetRequired,
            initialEmailAddress = initialEmailAddress
        )
    }
