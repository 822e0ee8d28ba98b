/*
 * The view model behind the transfer-submitted screen. Creating it posts a TransferSubmittedEvent
 * on the shared event bus. The screen collects its two channels to move on. "Complete" asks to
 * navigate up. "Transfer another" builds a fresh MedicationTransferState that keeps only the
 * patient and opens the pharmacy/doctor selector with it.
 */
package com.rennolin.capsule.ui.transfermedication.submitted

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.core.events.TransferSubmittedEvent
import com.rennolin.capsule.ui.transfermedication.MedicationTransferState
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.ViewedTransferConfirmation
import com.module.api.data.report.ErrorReporter

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class TransferSubmittedViewModel(
    val medicationTransferState: MedicationTransferState,
    private val analyticsTracker: AnalyticsTracker,
    private val eventBus: EventBus,
    private val errorReporter: ErrorReporter
) : ViewModel() {

    /**
     * A Channel built with no capacity argument is a rendezvous channel, so send suspends until
     * the screen receives the direction. Each direction goes to exactly one collector.
     */
    val navigation = Channel<NavDirections>()
    val navigateUpChannel = Channel<Unit>()

    init {
        // This runs once per ViewModel instance, so the event is posted once each time the
        // screen's ViewModel is created.
        viewModelScope.launch { eventBus.send(TransferSubmittedEvent) }
    }

    fun transferCompletePageViewed() {
        analyticsTracker.trackEvent(ViewedTransferConfirmation)
    }

    fun onCompleteClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            navigateUpChannel.send(Unit)
        }
    }

    fun onTransferAnotherMedClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            // Only the patient fields carry over, and skipPatientSelection is set true. All other
            // selections are left to the constructor's defaults, so the next transfer starts
            // fresh.
            val newMedicationTransferState = MedicationTransferState(
                skipPatientSelection = true,
                selectedPatient = medicationTransferState.selectedPatient,
                isSinglePatient = medicationTransferState.isSinglePatient
            )
            // The new state travels as the navigation argument, so the selector screen starts from
            // it rather than from the submitted transfer.
            navigation.send(
                TransferSubmittedFragmentDirections
                    .actionTransferSubmittedFragmentToPharmacyDoctorSelectorFragment(newMedicationTransferState)
            )
        }
    }
}
