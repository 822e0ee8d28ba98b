package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.insurance.capture.CaptureInsuranceViewModel
import org.koin.core.definition.Definition

/**
 * The caller supplies userArgs as the first parameter; the remaining dependencies resolve from
 * Koin.
 */
internal val CaptureInsuranceViewModelDefinition: Definition<CaptureInsuranceViewModel> = { (userArgs: List<String>) ->
    CaptureInsuranceViewModel(
        userProvider = get(),
        accountRepository = get(),
        accountManagementRepository = get(),
        analyticsTracker = get(),
        userArgs = userArgs,
        errorReporter = get(),
    )
}
