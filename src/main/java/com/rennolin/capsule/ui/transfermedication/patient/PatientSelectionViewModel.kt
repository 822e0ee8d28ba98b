/*
 * Runs the patient-picking step of a medication transfer. On creation it logs a view event, then
 * either moves straight to the next step, when the given state asks to skip selection, or loads
 * the account's patients. Loaded patients and the user's pick are kept in one StateFlow of view
 * state, which is replaced through copy on each change. Navigation targets go through a channel
 * for the screen to collect, and each send is launched with safeLaunch in viewModelScope.
 */
package com.rennolin.capsule.ui.transfermedication.patient

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import com.rennolin.capsule.ui.family.AddFamilyMemberArgs
import com.rennolin.capsule.ui.family.events.AddFamilyMemberSource
import com.rennolin.capsule.ui.transfermedication.MedicationTransferState
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.MedicationTransferDependantSelectedEvent
import com.module.analytic.analytics.ViewedTransferFormAnalyticsEvent
import com.module.api.data.PatientRepository
import com.module.api.data.UserProvider
import com.module.api.data.report.ErrorReporter
import com.module.core.models.Patient
import com.module.core.models.common.DataResponse

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class PatientSelectionViewModel(
    private val userProvider: UserProvider,
    private val patientRepository: PatientRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    val medicationTransferState: MedicationTransferState? = null
) : ViewModel() {

    private val initialViewState = PatientSelectionViewState()
    private val _viewState = MutableStateFlow(initialViewState)
    val viewState: StateFlow<PatientSelectionViewState>
        get() = _viewState
    /**
     * A Channel built with no arguments is rendezvous, so each send suspends until the screen
     * receives it.
     */
    val navigation = Channel<NavDirections>()

    init {
        analyticsTracker.trackEvent(
            ViewedTransferFormAnalyticsEvent(
                ViewedTransferFormAnalyticsEvent.Source.ADD_PRESCRIPTION
            )
        )
        // Patients are fetched when the state is null or its skip flag is false, and not at all
        // when the flag is set.
        medicationTransferState?.let {
            if (it.skipPatientSelection) {
                navigateToMedicationSelection(medicationTransferState)
            } else {
                fetchPatients()
            }
        } ?: run {
            fetchPatients()
        }
    }

    fun patientSelected(patient: Patient) {
        // copy keeps the other fields and re-runs the constructor, so nextEnabled becomes true
        // here.
        _viewState.value = _viewState.value.copy(selectedPatient = patient)
        analyticsTracker.trackEvent(MedicationTransferDependantSelectedEvent(patient.isPrimary))
    }

    fun fetchPatients() {
        viewModelScope.safeLaunch(errorReporter) {
            // A missing account id is passed as an empty string. Any response that is not Success
            // only sets displayError.
            when (val response = patientRepository.fetchPatients(userProvider.getAccountId().orEmpty())) {
                is DataResponse.Success -> updatePatients(response.data, medicationTransferState?.selectedPatient)
                else -> _viewState.value = _viewState.value.copy(displayError = true)
            }
        }
    }

    /**
     * The preselected patient comes from the incoming transfer state, not from the fetched list.
     */
    private fun updatePatients(data: List<Patient>, selectedPatient: Patient?) {
        // With only one patient there is nothing to choose, so move straight on.
        if (data.count() == SINGLE_PATIENT) {
            val patient = data.first()
            // Navigation is launched rather than awaited, so the view state below is still updated
            // with the single patient.
            navigateToMedicationSelection(
                MedicationTransferState(true, patient, true)
            )
        }
        _viewState.value = _viewState.value.copy(
            patients = data,
            selectedPatient = selectedPatient,
            showContent = true,
            isLoading = false
        )
    }

    private fun navigateToMedicationSelection(medicationTransferState: MedicationTransferState) {
        viewModelScope.safeLaunch(errorReporter) {
            // The flag chooses between the two pharmacy/doctor actions, and both carry the whole
            // state.
            if (medicationTransferState.skipPatientSelection) {
                navigation.send(
                    PatientSelectionFragmentDirections.actionPatientFragmentToPharmacyDoctorSelectorFragmentSkipSelection(
                        medicationTransferState
                    )
                )
            } else {
                navigation.send(
                    PatientSelectionFragmentDirections.actionPatientFragmentToPharmacyDoctorSelectorFragment(
                        medicationTransferState
                    )
                )
            }
        }
    }

    fun nextClicked() {
        val selectedPatient = _viewState.value.selectedPatient
        // nextEnabled is derived from selectedPatient, so the second check repeats the null check.
        if (selectedPatient != null && viewState.value.nextEnabled) {
            // Example: one loaded patient gives true and three give false.
            val skipPatientSelection = _viewState.value.patients.count() == SINGLE_PATIENT
            navigateToMedicationSelection(MedicationTransferState(false, selectedPatient, skipPatientSelection))
        }
    }

    fun addFamilyMemberClicked() {
        val args = AddFamilyMemberArgs(false, source = AddFamilyMemberSource.Transfer)
        // Launched because send suspends until the screen collects.
        viewModelScope.safeLaunch(errorReporter) {
            navigation.send(
                PatientSelectionFragmentDirections.actionPatientFragmentToFamilyEducationFragment(
                    args
                )
            )
        }
    }

    companion object {
        /**
         * Exactly this many patients triggers auto-advance and the skip flag.
         */
        const val SINGLE_PATIENT = 1
    }
}
