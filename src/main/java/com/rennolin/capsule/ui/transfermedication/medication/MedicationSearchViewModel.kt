/*
 * Submits a medication transfer for the chosen patient, from either a pharmacy or a doctor, on top
 * of the shared search view model, which supplies the view state, repository, analytics, error
 * reporter and navigation channel. nextClicked validates the input, shows loading, logs the
 * submission, and then in a coroutine calls the repository method that matches the transfer form
 * type. A success response logs a success event and navigates to the confirmation screen with the
 * picked medications. An error response logs a failure and puts an error model with a contact
 * action into the view state.
 */
package com.rennolin.capsule.ui.transfermedication.medication

import androidx.lifecycle.viewModelScope
import com.rennolin.capsule.R
import com.rennolin.capsule.core.events.ChatWithUsCapsuleEvent
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.error.isNetWorkError
import com.rennolin.capsule.ui.transfermedication.MedicationTransferState
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.LoggedInTransferSubmittedEvent
import com.module.analytic.analytics.TransferFailedEvent
import com.module.analytic.analytics.TransferForm
import com.module.analytic.analytics.TransferSubmittedEvent
import com.module.analytic.analytics.TransferSuccessfulEvent
import com.module.analytic.analytics.TransferTriggeredFromPage
import com.module.analytic.analytics.TransferType
import com.module.api.data.MedicationRepository
import com.module.api.data.UserProvider
import com.module.api.data.report.ErrorReporter
import com.module.api.data.usecase.FetchZipCodeUseCase
import com.module.api.data.utils.utils.UIText
import com.module.api.data.utils.utils.toUIText
import com.module.core.models.TransferFormType
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.flow.update

/**
 * Only the user provider and event bus are kept as properties here; the other dependencies,
 * including the transfer state and debounce interval, are handed to the base class.
 */
open class MedicationSearchViewModel(
    private val medicationTransferState: MedicationTransferState,
    private val userStore: UserProvider,
    private val eventBus: EventBus,
    medicationRepository: MedicationRepository,
    analyticsTracker: AnalyticsTracker,
    errorReporter: ErrorReporter,
    fetchZipCodeUseCase: FetchZipCodeUseCase,
    debounceInterval: Long = BaseMedicationSearchViewModel.DEBOUNCE_INTERVAL,
) : BaseMedicationSearchViewModel(
    medicationTransferState,
    medicationRepository,
    analyticsTracker,
    errorReporter,
    fetchZipCodeUseCase,
    debounceInterval
) {

    override fun nextClicked() {
        // Returns before any state change or analytics, so invalid input leaves the view state and
        // the tracked events untouched.
        if (!validateInput()) {
            return
        }

        // Clears any earlier error so a banner from a failed attempt disappears when the user
        // retries.
        mViewState.update { it.copy(isLoading = true, errorDisplayModel = null) }

        // Runs before the coroutine starts, so the submission events are logged even when the
        // request later fails or the controlled-only shortcut is taken.
        reportTransferMedication()
        viewModelScope.safeLaunch(errorReporter) {
            val selectedPatient = medicationTransferState.selectedPatient

            // Both lists are read once from the current view state, and the request is built from
            // that snapshot.
            val medications = mViewState.value.selectedMedications
            val controlledMedications = mViewState.value.controlledMedications
            // Only controlled medications were picked: nothing to submit, go straight to the confirmation
            if (medications.isEmpty() && controlledMedications.isNotEmpty()) {
                navigateToTransferSubmitted()
                return@safeLaunch
            }

            // An exhaustive when over the enum with no else, so a new TransferFormType value must
            // be handled here and in toAnalyticsEnum before the code compiles.
            val transferMedicationResp = when (medicationTransferState.transferFormType) {
                TransferFormType.PHARMACY -> {
                    val selectedPharmacy = medicationTransferState.selectedPharmacy
                    // A missing pharmacy or doctor selection does not stop the request; each
                    // absent field is sent as an empty string.
                    medicationRepository.transferMedicationsFromPharmacy(
                        patientId = selectedPatient.id,
                        pharmacyName = selectedPharmacy?.pharmacyName ?: "",
                        pharmacyAddress = selectedPharmacy?.formattedAddress ?: "",
                        pharmacyPhone = selectedPharmacy?.pharmacyPhone ?: "",
                        medications = medications
                    )
                }

                TransferFormType.DOCTOR -> {
                    val selectedDoctor = medicationTransferState.selectedDoctor
                    medicationRepository.transferMedicationsFromDoctor(
                        patientId = selectedPatient.id,
                        doctorName = selectedDoctor?.name ?: "",
                        doctorPhone = selectedDoctor?.phoneNumber ?: "",
                        medications = medications
                    )
                }
            }

            // Both branches clear the loading flag before handing off, so the spinner stops
            // whether the transfer succeeded or failed.
            when (transferMedicationResp) {
                is DataResponse.Success -> {
                    mViewState.update { it.copy(isLoading = false) }
                    handleTransferSuccess()
                }

                is DataResponse.Error -> {
                    mViewState.update { it.copy(isLoading = false) }
                    handleTransferError(transferMedicationResp)
                }
            }

        }

    }

    private suspend fun handleTransferSuccess() {
        reportTransferMedicationSuccess()
        navigateToTransferSubmitted()
    }

    /**
     * The copy adds the medications chosen on this screen to the transfer state, so the
     * confirmation screen receives the whole transfer without reading this view model.
     */
    private suspend fun navigateToTransferSubmitted() {
        val state = medicationTransferState.copy(
            selectedMedications = mViewState.value.selectedMedications,
            controlledMedications = mViewState.value.controlledMedications
        )

        // The same state goes to one of two navigation actions, chosen only by whether patient
        // selection was skipped earlier in the flow.
        if (medicationTransferState.skipPatientSelection) {
            navigation.send(
                MedicationSearchFragmentDirections
                    .actionMedicationSearchFragmentToTransferSubmittedFragmentSkipPatientSelection(
                        state
                    )
            )
        } else {
            navigation.send(
                MedicationSearchFragmentDirections.actionMedicationSearchFragmentToTransferSubmittedFragment(
                    state
                )
            )
        }
    }

    /**
     * Builds the error shown to the user. Both error variants use the same action, which posts a
     * chat request on the event bus.
     */
    private fun handleTransferError(transferResponse: DataResponse.Error) {
        reportTransferMedicationError(transferResponse)
        // A plain lambda cannot suspend, so it starts its own coroutine to send the chat event.
        val errorState: () -> Unit = {
            viewModelScope.safeLaunch(errorReporter) {
                eventBus.send(ChatWithUsCapsuleEvent())
            }
        }
        // A null cause makes the comparison false, so errors without an underlying exception get
        // the generic transfer-failed message instead of the network error.
        val errorDisplayModel = if (transferResponse.cause?.isNetWorkError() == true) {
            ErrorDisplayModel.networkError(errorState)
        } else {
            ErrorDisplayModel(
                title = null,
                body = transferResponse.errorMessage.toUIText(R.string.err_transfer_medication_failed),
                rightCtaLabel = UIText.ResourceText(R.string.contact_us),
                rightCtaLabelClickListener = errorState,
            )
        }
        // The API path and error code are copied onto whichever model was chosen, so both variants
        // carry them.
        mViewState.update {
            it.copy(
                errorDisplayModel = errorDisplayModel.copy(
                    apiPath = transferResponse.path,
                    errorCode = transferResponse.errorCode
                )
            )
        }
    }

    /**
     * Logs two events with identical arguments; both read the medications from the current view
     * state.
     */
    private fun reportTransferMedication() {
        analyticsTracker.trackEvent(
            TransferSubmittedEvent(
                TransferTriggeredFromPage.SIDE_MENU,
                medicationTransferState.transferFormType.toAnalyticsEnum(),
                mViewState.value.selectedMedications
            )
        )
        analyticsTracker.trackEvent(
            LoggedInTransferSubmittedEvent(
                TransferTriggeredFromPage.SIDE_MENU,
                medicationTransferState.transferFormType.toAnalyticsEnum(),
                mViewState.value.selectedMedications
            )
        )
    }

    /**
     * Reads the medications and patient at the time the response arrives, which are the same
     * values that were submitted, because this screen's state is not changed while loading.
     */
    private fun reportTransferMedicationSuccess() {
        analyticsTracker.trackEvent(
            TransferSuccessfulEvent(
                TransferTriggeredFromPage.HOME_PAGE,
                transferFrom = medicationTransferState.transferFormType.toAnalyticsEnum(),
                medications = mViewState.value.selectedMedications,
                isPrimary = medicationTransferState.selectedPatient.isPrimary,
                userStore.userId,
                TransferType.MANUAL
            )
        )
    }

    private fun reportTransferMedicationError(transferResponse: DataResponse.Error) {
        analyticsTracker.trackEvent(
            TransferFailedEvent(
                triggeredFromPage = TransferTriggeredFromPage.SIDE_MENU,
                isPrimary = medicationTransferState.selectedPatient.isPrimary,
                transferResponse = transferResponse
            )
        )
    }

    /**
     * A one-to-one mapping from the core form type to the analytics enum, used by the submission
     * and success events.
     */
    private fun TransferFormType.toAnalyticsEnum(): TransferForm {
        return when (this) {
            TransferFormType.PHARMACY -> TransferForm.PHARMACY
            TransferFormType.DOCTOR -> TransferForm.DOCTOR
        }
    }


}
