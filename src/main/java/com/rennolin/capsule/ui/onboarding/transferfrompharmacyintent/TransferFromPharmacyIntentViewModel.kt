/*
 * Turns the user's choice between a pharmacy transfer and a doctor transfer into a navigation
 * direction sent through navigationChannel. Each method copies the injected flow state with the
 * matching OnboardingFlowType and sends the matching TransferFromPharmacyIntentFragmentDirections
 * action. The send runs in viewModelScope through safeLaunch with errorReporter. The held state is
 * never changed, because every call sends a fresh copy.
 */
package com.rennolin.capsule.ui.onboarding.transferfrompharmacyintent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import com.rennolin.capsule.ui.onboarding.OnboardingFlowType
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.api.data.report.ErrorReporter
import kotlinx.coroutines.channels.Channel

class TransferFromPharmacyIntentViewModel(
    private val onboardingFlowState: OnboardingFlowState,
    private val errorReporter: ErrorReporter
): ViewModel() {
    /**
     * A Channel created with no capacity is a rendezvous channel, so each send suspends until a
     * collector receives it, and each direction goes to exactly one receiver.
     */
    val navigationChannel = Channel<NavDirections>()

    fun confirmTransferFromPharmacy() {
        viewModelScope.safeLaunch(errorReporter) {
            val direction =
                TransferFromPharmacyIntentFragmentDirections
                    .actionTransferFromPharmacyIntentToOnboardingPharmacySearchFragment(
                        onboardingFlowState.copy(onboardingFlowType = OnboardingFlowType.TRANSFER_FROM_PHARMACY))
            navigationChannel.send(direction)
        }
    }

    fun initTransferFromDoctor() {
        viewModelScope.safeLaunch(errorReporter) {
            val direction =
                TransferFromPharmacyIntentFragmentDirections
                    .actionTransferFromPharmacyIntentToTransferFromDoctorIntent(
                        onboardingFlowState.copy(onboardingFlowType = OnboardingFlowType.TRANSFER_FROM_DOCTOR))
            navigationChannel.send(direction)
        }
    }
}
