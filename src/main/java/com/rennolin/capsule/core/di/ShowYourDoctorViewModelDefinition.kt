/*
 * Builds a ShowYourDoctorViewModel for Koin with no injection parameters, resolving a user store,
 * an account repository and an error reporter from the scope.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.showdoctor.ShowYourDoctorViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ShowYourDoctorViewModelDefinition: Scope.(ParametersHolder) -> ShowYourDoctorViewModel = {
    ShowYourDoctorViewModel(
        userStore = get(),
        accountRepository = get(),
        errorReporter = get()
    )
}
