/*
 * Holds the debug screen's state and writes each user choice to its backing store before
 * publishing it. The environment provider stores the server and payment environments, and the
 * feature flag storage stores the flag states. Each change replaces the immutable state object in
 * the state flow, so collectors receive a new value.
 */
package com.rennolin.capsule.ui.debug

import androidx.lifecycle.ViewModel
import com.module.api.data.FeatureFlagStorage
import com.module.bff.models.environment.Environment
import com.module.bff.models.environment.EnvironmentProvider
import com.module.bff.models.environment.PaymentServiceEnvironment
import com.module.experiments.features.FeatureFlags
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DebugViewModel(
    private val environmentProvider: EnvironmentProvider,
    private val featureFlagStorage: FeatureFlagStorage
) : ViewModel() {

    /**
     * Read once from both stores when the view model is built; nothing here updates it if the
     * stores change elsewhere.
     */
    private val _viewState = MutableStateFlow(
        DebugViewState(
            selectedServerEnvironment = environmentProvider.serverEnvironment,
            selectedPaymentServiceEnvironment = environmentProvider.paymentServiceEnvironment,
            featureFlags = FeatureFlags.values().map { it to featureFlagStorage.isFeatureEnabled(it.flagKey) }.toMap()
        )
    )
    val viewState: StateFlow<DebugViewState> = _viewState

    fun onServerEnvironmentSelected(newEnvironment: Environment) {
        environmentProvider.serverEnvironment = newEnvironment
        _viewState.value = _viewState.value.copy(selectedServerEnvironment = newEnvironment)
    }

    fun onPaymentServiceEnvironmentSelected(newEnvironment: PaymentServiceEnvironment) {
        environmentProvider.paymentServiceEnvironment = newEnvironment
        _viewState.value = _viewState.value.copy(selectedPaymentServiceEnvironment = newEnvironment)
    }

    fun onFeatureFlagToggled(featureFlag: FeatureFlags, isEnabled: Boolean) {
        featureFlagStorage.setIsFeatureEnabled(featureFlag.flagKey, isEnabled)
        // Rebuilds the whole flag map from storage instead of patching one entry, so the screen
        // shows what storage reports after the write.
        _viewState.value = _viewState.value.copy(
            featureFlags = FeatureFlags.values().map { it to featureFlagStorage.isFeatureEnabled(it.flagKey) }.toMap()
        )
    }
}
