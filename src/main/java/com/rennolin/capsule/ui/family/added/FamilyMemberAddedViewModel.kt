/*
 * Backs the family-member-added confirmation screen. It logs one view event when created and turns
 * button clicks into navigation targets, which it sends on a Channel for a collector to act on.
 */
package com.rennolin.capsule.ui.family.added

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.ui.family.AddFamilyMemberArgs
import com.rennolin.capsule.ui.family.events.ViewAddFamilyMemberConfirmationEvent
import com.rennolin.capsule.ui.transfermedication.MedicationTransferState
import com.module.analytic.analytics.AnalyticsTracker
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class FamilyMemberAddedViewModel constructor(
    private val addFamilyMemberArgs: AddFamilyMemberArgs,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /**
     * A default Channel has no buffer, so each send suspends in viewModelScope until something
     * receives it. Sends still pending are cancelled when the ViewModel is cleared.
     */
    val navigation = Channel<NavDirections>()

    init {
        // This runs once per ViewModel instance, so a configuration change that keeps the instance
        // does not log the event again.
        analyticsTracker.trackEvent(ViewAddFamilyMemberConfirmationEvent)
    }

    fun sendNewPrescriptionClicked() {
        viewModelScope.launch {
            navigation.send(FamilyMemberAddedFragmentDirections.actionFamilyMemberAddedFragmentToShowYourDoctorFragment2())
        }
    }

    fun transferRxClicked() {
        // If the args hold no patient, the click does nothing. Otherwise that patient is passed as
        // selectedPatient, with skipPatientSelection set to true.
        addFamilyMemberArgs.patient?.let { patient ->
            viewModelScope.launch {
                navigation.send(
                    FamilyMemberAddedToTransferRx(
                        MedicationTransferState(
                            skipPatientSelection = true,
                            selectedPatient = patient,
                            isSinglePatient = false
                        )
                    )
                )
            }
        }
    }
}
