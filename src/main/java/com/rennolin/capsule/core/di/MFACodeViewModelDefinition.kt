/*
 * Builds an MFACodeViewModel for Koin; MFACodeFragmentParams must be the first injection
 * parameter, while login, session, SMS retrieval and reporting dependencies come from the scope.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.mfa.code.MFACodeFragmentParams
import com.rennolin.capsule.ui.mfa.code.MFACodeViewModel
import org.koin.core.definition.Definition

internal val MFACodeViewModelDefinition: Definition<MFACodeViewModel> = { (loginInformation: MFACodeFragmentParams) ->
    MFACodeViewModel(
        loginRepository = get(),
        params = loginInformation,
        analyticsTracker = get(),
        sessionManager = get(),
        errorReporter = get(),
        smsRetrievalHandler = get(),
    )
}
