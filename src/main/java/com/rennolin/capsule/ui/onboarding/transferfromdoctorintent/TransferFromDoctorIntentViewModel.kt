/*
 * Turns the user's choice on the transfer-from-doctor intent screen into a navigation event.
 * Skipping goes to account creation with the flow type set to NO_RX. Confirming goes to doctor
 * search with the flow type set to TRANSFER_FROM_DOCTOR and the transfer form type set to DOCTOR.
 * Each handler sends a modified copy of the injected flow state and leaves the original as it was.
 * It sends the directions on navigationChannel from a coroutine launched through safeLaunch with
 * the error reporter.
 */
package com.rennolin.capsule.ui.onboarding.transferfromdoctorintent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import com.rennolin.capsule.ui.onboarding.OnboardingFlowType
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.api.data.report.ErrorReporter
import com.module.core.models.TransferFormType
import kotlinx.coroutines.channels.Channel

class TransferFromDoctorIntentViewModel(
    private val onboardingFlowState: OnboardingFlowState,
    private val errorReporter: ErrorReporter,
) : ViewModel() {

    /**
     * Channel() with no capacity is a rendezvous channel. Each send suspends until the screen
     * receives it, and each event reaches exactly one receiver.
     */
    val navigationChannel: Channel<NavDirections> = Channel()

    /**
     * Only the flow type is overridden here. The transfer form type keeps whatever value the
     * incoming state carries.
     */
    fun skipDoctorFlow() {
        viewModelScope.safeLaunch(errorReporter) {
            navigationChannel.send(
                TransferFromDoctorIntentFragmentDirections.actionTransferFromDoctorIntentToCreateAccountFragment(
                onboardingFlowState.copy(onboardingFlowType = OnboardingFlowType.NO_RX)
                )
            )
        }
    }

    fun confirmTransferFromDoctor() {
        viewModelScope.safeLaunch(errorReporter) {
            navigationChannel.send(
                TransferFromDoctorIntentFragmentDirections.actionTransferFromDoctorIntentToOnboardingDoctorSearchFragment(
                    onboardingFlowState = onboardingFlowState.copy(
                        onboardingFlowType = OnboardingFlowType.TRANSFER_FROM_DOCTOR,
                        transferFormType = TransferFormType.DOCTOR
                    )
                )
            )
        }
    }
}
