/*
 * Builds an MFAEducationViewModel for Koin from the same MFACodeFragmentParams type the MFA code
 * screen takes, plus scope-resolved preferences and analytics tracker.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.mfa.code.MFACodeFragmentParams
import com.rennolin.capsule.ui.mfa.education.MFAEducationViewModel
import org.koin.core.definition.Definition

internal val MFAEducationViewModelDefinition: Definition<MFAEducationViewModel> = { (loginInformation: MFACodeFragmentParams) ->
    MFAEducationViewModel(
        params = loginInformation,
        preferences = get(),
        analyticsTracker = get(),
    )
}
