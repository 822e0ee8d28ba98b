/*
 * Drives the transfer-intent onboarding screen. It logs a view event when created and turns each
 * of the user's two choices into a navigation action. Each action carries a copy of the flow state
 * tagged with the matching flow type. Actions are delivered through navigationChannel, and the
 * screen must collect from it for them to arrive.
 */
package com.rennolin.capsule.ui.onboarding.transferintent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import com.rennolin.capsule.ui.onboarding.OnboardingFlowType
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.ViewedOnboardingRxIntentAnalyticsEvent
import com.module.api.data.report.ErrorReporter
import kotlinx.coroutines.channels.Channel

class TransferIntentViewModel(
    private val onboardingFlowState: OnboardingFlowState,
    private val errorReporter: ErrorReporter,
    analyticsTracker: AnalyticsTracker,
) : ViewModel() {

    /**
     * Channel() with no capacity is a rendezvous channel. Each send suspends until the screen
     * receives it, and each action reaches only one collector.
     */
    val navigationChannel = Channel<NavDirections>()

    init {
        // Runs once per ViewModel instance, so the event is not logged again while the ViewModel
        // survives a configuration change.
        analyticsTracker.trackEvent(ViewedOnboardingRxIntentAnalyticsEvent)
    }

    fun rejectTransfer() {
        viewModelScope.safeLaunch(errorReporter) {
            navigationChannel.send(
                TransferIntentFragmentDirections.navigateToCreateAccount(onboardingFlowState.copy(onboardingFlowType = OnboardingFlowType.NO_RX))
            )
        }
    }

    fun confirmInitTransfer() {
        viewModelScope.safeLaunch(errorReporter) {
            navigationChannel.send(
                TransferIntentFragmentDirections
                    .actionTransferIntentFragmentToTransferFromPharmacyIntent(onboardingFlowState.copy(onboardingFlowType = OnboardingFlowType.TRANSFER_FROM_PHARMACY))
            )
        }
    }
}
