/*
 * Builds a LegalViewModel from an error reporter and resources, both resolved by type from the
 * Koin scope, ignoring call-site parameters.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.accountinfo.LegalViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LegalViewModelFactory : Function2<Scope, ParametersHolder, LegalViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder) = LegalViewModel(
        errorReporter = scope.get(),
        resources = scope.get()
    )
}
