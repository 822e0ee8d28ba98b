/*
 * Builds a SettingsAndPrivacyViewModel for Koin from one dependency resolved from the scope.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.accountinfo.SettingsAndPrivacyViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SettingsAndPrivacyViewModelDefinition: Scope.(ParametersHolder) -> SettingsAndPrivacyViewModel = {
    SettingsAndPrivacyViewModel(
        get(),
    )
}
