/*
 * Backs a screen where the patient picks which medications to transfer, seeded from a
 * HealthProfileState passed in at construction. The selection is a set of medication ids inside a
 * MutableStateFlow view state. The toggle methods rewrite that set and clear any validation error,
 * and onSubmit turns the ids back into medications before calling the repository. Destinations go
 * out as NavDirections on a Channel, and submission failures become an ErrorDisplayModel in the
 * view state. Analytics events are recorded when the screen is viewed, when an item is selected,
 * on submit and on skip.
 */
package com.rennolin.capsule.ui.healthprofile.transfermedications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.HealthProfileNavGraphDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.core.events.ChatWithUsCapsuleEvent
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.error.isNetWorkError
import com.rennolin.capsule.ui.healthprofile.HealthProfileState
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.DismissHealthProfileFlow
import com.module.analytic.analytics.SelectHealthProfileTransferMedEvent
import com.module.analytic.analytics.SubmitHealthProfileTransferEvent
import com.module.analytic.analytics.ViewHealthProfileTransferEvent
import com.module.api.data.HealthProfileRepository
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.utils.UIText
import com.module.api.data.utils.utils.toUIText
import com.module.core.models.common.DataResponse
import com.module.core.models.healthprofile.HealthProfileMedication
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class HealthProfileTransferMedicationsViewModel(
  private val healthProfileState: HealthProfileState,
  private val healthProfileRepository: HealthProfileRepository,
  private val errorReporter: ErrorReporter,
  private val eventBus: EventBus,
  private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

  /**
   * Starts not loading, with every medication list taken from healthProfileState and nothing
   * selected.
   */
  private val _viewState =
    MutableStateFlow(
      HealthProfileTransferMedicationViewState(
        false,
        healthProfileState.transferableMedications,
        healthProfileState.controlledMedications,
        healthProfileState.capsuleFilledMedications,
        healthProfileState.unavailableMedications,
        healthProfileState.searchedMedications,
        emptySet()
      )
    )
  val viewState: StateFlow<HealthProfileTransferMedicationViewState> = _viewState

  /**
   * A default Channel() has no buffer, so each send suspends until the screen receives it; that is
   * why every send runs inside a coroutine.
   */
  val navigationChannel = Channel<NavDirections>()

  /**
   * Shared base for both error cases in handleError, which override only some fields through copy
   * so the contact button is kept.
   */
  private val defaultErrorDisplayModel =
    ErrorDisplayModel(
      title = null,
      body = UIText.ResourceText(R.string.err_default_message),
      rightCtaLabel = UIText.ResourceText(R.string.contact_us),
      rightCtaLabelClickListener = {
        viewModelScope.safeLaunch(errorReporter) {
          // The chat event is sent before leaving the graph, so it goes out while this screen's
          // scope is still active.
          eventBus.send(ChatWithUsCapsuleEvent())
          navigationChannel.send(HealthProfileNavGraphDirections.popHealthProfileNavGraph())
        }
      },
      showError = true
    )

  init {
    // The check runs in a coroutine while trackViewScreen runs at once, so the view event is
    // recorded even when the check then skips the screen.
    checkShouldNavToConfirmationScreen()
    trackViewScreen()
  }

  // Skips this screen when none of the medications can be transferred.
  private fun checkShouldNavToConfirmationScreen() {
    viewModelScope.safeLaunch(errorReporter) {
      val allPrescriptions = healthProfileState.totalMeds
      when {
        // all() returns true on an empty list, so an empty totalMeds also lands on the
        // controlled-meds confirmation; this branch is tested first, so controlled medications win
        // over the next case.
        allPrescriptions.all { it.isControlledMedication() } -> {
          navigationChannel.send(
            HealthProfileTransferMedicationsFragmentDirections
              .actionHealthProfileTransferMedicationsFragmentToHealthProfileControlledMedsConfirmationFragment(
                healthProfileState
              )
          )
        }
        // For example, one medication already filled and one unavailable leaves nothing to
        // transfer, so the user goes to the no-meds confirmation.
        allPrescriptions.all { it.isFilledByCapsule || it.isUnavailableMedication() } -> {
          navigationChannel.send(
            HealthProfileTransferMedicationsFragmentDirections
              .actionHealthProfileTransferMedicationsFragmentToHealthProfileNoMedsConfirmationFragment()
          )
        }
        else -> return@safeLaunch
      }
    }
  }

  /**
   * With 3 transferable medications and 2 selected, areAllMedsSelected is false, so all 3 ids
   * become selected; a second call clears them.
   */
  fun toggleSelectAll() {
    _viewState.update { currentState ->
      currentState.copy(
        selectedMedicationIds =
          if (currentState.areAllMedsSelected) emptySet()
          else currentState.allTransferableMeds.map { it.id }.toSet(),
        validationError = null
      )
    }
  }

  /**
   * The new set is built from the state passed to update, so the toggle works on the latest
   * selection.
   */
  fun toggleMedicationSelectedState(medication: HealthProfileMedication) {
    _viewState.update { currentState ->
      val isSelected = currentState.selectedMedicationIds.contains(medication.id)
      val selectedMedicationIds = currentState.selectedMedicationIds.toMutableSet()

      if (!isSelected) selectedMedicationIds.add(medication.id)
      else selectedMedicationIds.remove(medication.id)

      currentState.copy(selectedMedicationIds = selectedMedicationIds, validationError = null)
    }
    // Runs after the update so tracking sees the new selection; it logs only when the medication
    // ends up selected, so deselecting sends no event.
    trackSelectedMedication(medication)
  }

  fun onSubmit() {
    // An empty selection stops here with a validation error, before any tracking or network call.
    val selectedMedicationIds = viewState.value.selectedMedicationIds
    if (selectedMedicationIds.isEmpty()) {
      _viewState.update { currentState ->
        currentState.copy(
          validationError = UIText.ResourceText(R.string.err_select_at_least_one_medication)
        )
      }
      return
    }

    // Ids are matched against the transferable and searched lists separately; an id found in
    // neither list is dropped.
    val selectedMedications =
      viewState.value.transferableMedications.filter { selectedMedicationIds.contains(it.id) }

    val selectedSearchedMeds =
      viewState.value.searchedMedications.filter { selectedMedicationIds.contains(it.id) }

    // Tracked before the request, so submissions that later fail are counted as well.
    trackSubmitHealthProfileTransfer(selectedMedications + selectedSearchedMeds)

    viewModelScope.safeLaunch(errorReporter) {
      // Only the error path sets isLoading back to false; on success the screen navigates away
      // instead.
      _viewState.update { currentValue -> currentValue.copy(isLoading = true) }
      when (
        val response =
          healthProfileRepository.submitHealthProfilePrescriptionTransfers(
            patientId = healthProfileState.patient.id,
            healthProfileMedications = selectedMedications,
            searchedMedications = selectedSearchedMeds
          )
      ) {
        is DataResponse.Error -> handleError(response)
        is DataResponse.Success -> {
          // The next screen gets only the chosen medications; the filled and unavailable lists are
          // emptied, while controlled medications are kept.
          val nexStateWithSearchedMedList =
            healthProfileState.copy(
              transferableMedications = selectedMedications,
              controlledMedications = viewState.value.controlledMedications,
              capsuleFilledMedications = emptyList(),
              unavailableMedications = emptyList(),
              searchedMedications = selectedSearchedMeds
            )
          navigationChannel.send(
            HealthProfileTransferMedicationsFragmentDirections
              .actionHealthProfileTransferMedicationsFragmentToHealthProfileConfirmationFragment(
                nexStateWithSearchedMedList
              )
          )
        }
      }
    }
  }

  /**
   * Skipping goes to the controlled-meds confirmation with the full, unfiltered state.
   */
  fun onSkip() {
    viewModelScope.safeLaunch(errorReporter) {
      trackDismissHealthProfile()
      navigationChannel.send(
        HealthProfileTransferMedicationsFragmentDirections
          .actionHealthProfileTransferMedicationsFragmentToHealthProfileControlledMedsConfirmationFragment(
            healthProfileState
          )
      )
    }
  }

  /**
   * A network cause gets the offline icon, title and body plus the error code and API path; any
   * other error keeps the contact button and builds the body from the server message, passing the
   * default message resource to toUIText.
   */
  private fun handleError(errorResponse: DataResponse.Error) {
    val errorDisplayModel =
      if (errorResponse.cause?.isNetWorkError() == true) {
        defaultErrorDisplayModel.copy(
          icon = R.drawable.ic_no_connectivity,
          title = UIText.ResourceText(R.string.err_your_offline),
          body = UIText.ResourceText(R.string.err_network_unavailable),
          errorCode = errorResponse.errorCode,
          apiPath = errorResponse.path,
          showError = true
        )
      } else {
        defaultErrorDisplayModel.copy(
          body = errorResponse.errorMessage.toUIText(R.string.err_default_message)
        )
      }
    // Clearing isLoading together with the error lets the screen leave its loading state in a
    // single update.
    _viewState.update { value ->
      value.copy(errorDisplayModel = errorDisplayModel, isLoading = false)
    }
  }

  private fun trackViewScreen() {
    val viewedTransferAmount = healthProfileState.allTransferableMeds.size
    val alreadySubmittedAmount = healthProfileState.capsuleFilledMedications.size
    val controlledAmount = healthProfileState.allControlledMeds.size
    val unavailableAmount = healthProfileState.allUnavailableMedications.size
    val totalOfAllMeds = healthProfileState.totalMeds.size

    analyticsTracker.trackEvent(
      ViewHealthProfileTransferEvent(
        eligibleMedsCount = viewedTransferAmount,
        percentageEligibleMeds = (viewedTransferAmount.toDouble() / totalOfAllMeds) * 100,
        capsuleMedsCount = alreadySubmittedAmount,
        percentageCapsuleMeds =
          (alreadySubmittedAmount.toDouble() / totalOfAllMeds) * 100,
        doctorIneligibleMedsCount = controlledAmount,
        percentageDoctorIneligibleMeds = (controlledAmount.toDouble() / totalOfAllMeds) * 100,
        ineligibleMedsCount = unavailableAmount,
        percentageIneligibleMeds =
          (unavailableAmount.toDouble() / totalOfAllMeds) * 100,
      )
    )
  }

  private fun trackSelectedMedication(medication: HealthProfileMedication) {
    // Reads the state after the toggle, so a medication that was just removed produces no event.
    if (!viewState.value.selectedMedicationIds.contains(medication.id)) return

    analyticsTracker.trackEvent(
      SelectHealthProfileTransferMedEvent(
        medicationName = medication.primaryName,
        isEligibleForTransfer = medication.isTransferableMedication(),
        areAllMedsSelected = viewState.value.areAllMedsSelected,
      )
    )
  }

  private fun trackSubmitHealthProfileTransfer(
    transferredMeds: List<HealthProfileMedication>
  ) {
    // The last argument is the share of transferable medications that were submitted; for example,
    // 3 submitted out of 4 gives 75.0.
    analyticsTracker.trackEvent(
      SubmitHealthProfileTransferEvent(
        healthProfileState.totalMeds.size,
        healthProfileState.allTransferableMeds.size,
        (transferredMeds.size.toDouble() / healthProfileState.allTransferableMeds.size) *
          100,
      )
    )
  }

  /**
   * Sent from onSkip before the navigation is sent.
   */
  private fun trackDismissHealthProfile() {
    analyticsTracker.trackEvent(DismissHealthProfileFlow)
  }
}
