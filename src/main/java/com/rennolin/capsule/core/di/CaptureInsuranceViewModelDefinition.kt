/*
 * Builds a CaptureInsuranceViewModel for Koin, combining a caller-supplied list of active
 * insurances with repositories, user provider, tracker and error reporter resolved from the scope.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.insurance.capture.CaptureInsuranceViewModel
import com.module.core.models.ActiveInsurance
import org.koin.core.definition.Definition

internal val CaptureInsuranceViewModelDefinition: Definition<CaptureInsuranceViewModel> = { (userArgs: List<ActiveInsurance>) ->
    CaptureInsuranceViewModel(
        userProvider = get(),
        accountRepository = get(),
        patientRepository = get(),
        analyticsTracker = get(),
        activeInsurance = userArgs,
        errorReporter = get(),
    )
}
