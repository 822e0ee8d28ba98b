/*
 * Immutable snapshot of the debug screen: the chosen server and payment environments, and each
 * feature flag's enabled state.
 */
package com.rennolin.capsule.ui.debug

import com.module.bff.models.environment.Environment
import com.module.bff.models.environment.PaymentServiceEnvironment
import com.module.experiments.features.FeatureFlags

data class DebugViewState(
    val selectedServerEnvironment: Environment,
    val selectedPaymentServiceEnvironment: PaymentServiceEnvironment,
    val featureFlags: Map<FeatureFlags, Boolean>
)
