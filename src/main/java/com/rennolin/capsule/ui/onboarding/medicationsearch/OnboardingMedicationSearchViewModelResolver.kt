/*
 * Resolves OnboardingMedicationSearchViewModel through Koin each time it is invoked. It takes the
 * view model store from ownerProducer, the Koin scope from the backing fragment, and extras from
 * extrasProducer or the fragment's defaults.
 */
package com.rennolin.capsule.ui.onboarding.medicationsearch

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * By default the backing fragment itself owns the store.
 */
class OnboardingMedicationSearchViewModelResolver(
  private val backingFragment: Fragment,
  private val qualifier: Qualifier? = null,
  private val ownerProducer: () -> ViewModelStoreOwner = { backingFragment },
  private val extrasProducer: (() -> CreationExtras)? = null,
  private val parameters: ParametersDefinition? = null,
) : () -> OnboardingMedicationSearchViewModel {
    override fun invoke(): OnboardingMedicationSearchViewModel {
        // Read on each call, so the owner is taken at resolution time, not at construction.
        val owner = ownerProducer()
        return resolveViewModel(
            OnboardingMedicationSearchViewModel::class,
            owner.viewModelStore,
            extras = extrasProducer?.invoke() ?: backingFragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = backingFragment.getKoinScope(),
            parameters = parameters
        )
    }
}
