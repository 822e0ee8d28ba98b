/*
 * Backs the screen where a medication transfer is sent either to a pharmacy search or a doctor
 * search, and routes the screen's other taps. Every handler launches a coroutine through
 * safeLaunch with the error reporter, builds one NavDirections and sends it into the navigation
 * channel for the view to act on. The incoming transfer state is never changed; handlers pass
 * copies with a single field set.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacydoctorselector

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.ui.family.AddFamilyMemberArgs
import com.rennolin.capsule.ui.family.events.AddFamilyMemberSource
import com.rennolin.capsule.ui.transfermedication.MedicationTransferState
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.api.data.report.ErrorReporter
import com.module.core.models.CapsuleTooltip
import com.module.core.models.TransferFormType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PharmacyDoctorSelectorViewModel(
    private val medicationTransferState: MedicationTransferState,
    private val errorReporter: ErrorReporter,
) : ViewModel() {

    /**
     * Channel() is a rendezvous channel, so each send suspends until a collector takes it, and
     * every direction is delivered once rather than replayed.
     */
    val navigation: Channel<NavDirections> = Channel()

    /**
     * Seeded once from the selected patient; nothing here emits a new value, so the header keeps
     * the patient present at construction.
     */
    private val _viewState = MutableStateFlow(
        PharmacyDoctorSelectorViewState(
            patient = medicationTransferState.selectedPatient
        )
    )
    val viewState: StateFlow<PharmacyDoctorSelectorViewState> = _viewState.asStateFlow()

    fun onPharmacyClicked() {
        viewModelScope.safeLaunch(
            errorReporter = errorReporter,
        ) {
            // The copy tags the transfer as PHARMACY for the search screen while the held state
            // keeps its original form type.
            PharmacyDoctorSelectorFragmentDirections.actionPharmacyDoctorSelectorFragmentToPharmacySearch(
                medicationTransferState = medicationTransferState.copy(
                    transferFormType = TransferFormType.PHARMACY,
                ),
            ).also { navigation.send(it) }
        }
    }

    fun onDoctorClicked() {
        viewModelScope.safeLaunch(
            errorReporter = errorReporter,
        ) {
            // Mirrors the pharmacy path, tagging the copy as DOCTOR instead.
            PharmacyDoctorSelectorFragmentDirections.actionPharmacyDoctorSelectorFragmentToDoctorSearch(
                medicationTransferState = medicationTransferState.copy(
                    transferFormType = TransferFormType.DOCTOR,
                ),
            ).also { navigation.send(it) }
        }
    }

    fun onLearnMoreClicked() {
        viewModelScope.safeLaunch(
            errorReporter = errorReporter,
        ) {
            PharmacyDoctorSelectorFragmentDirections.actionPharmacyDoctorSelectorFragmentToCapsuleTooltipDialogFragment(
                tooltip = CapsuleTooltip.TRANSFER_FORM
            ).also { navigation.send(it) }
        }
    }

    fun onSelectFamilyMember() {
        viewModelScope.safeLaunch(
            errorReporter = errorReporter,
        ) {
            // A single-patient state leads to family education with the unchanged state and
            // Transfer as the source; any other state opens the patient picker.
            if (medicationTransferState.isSinglePatient) {
                PharmacyDoctorSelectorFragmentDirections
                    .actionPharmacyDoctorSelectorFragmentToFamilyEducationFragment(
                        addFamilyMemberArgs = AddFamilyMemberArgs(
                            false,
                            medicationTransferState,
                            source = AddFamilyMemberSource.Transfer,
                        ),
                    ).also { navigation.send(it) }
            } else {
                // The patient picker receives the state with skipPatientSelection set to false.
                PharmacyDoctorSelectorFragmentDirections.actionPharmacyDoctorSelectorFragmentToPatientFragment(
                    medicationTransferState = medicationTransferState.copy(
                        skipPatientSelection = false,
                    ),
                ).also { navigation.send(it) }
            }
        }
    }

}
