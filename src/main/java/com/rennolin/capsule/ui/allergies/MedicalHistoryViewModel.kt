/*
 * Backs a medical-history form for the account's primary patient. On creation it loads the
 * patients and maps the primary patient's stored allergy, condition and medication strings into
 * yes/no answers and editable text, all held in one StateFlow. It also records a view analytics
 * event at that point. UI callbacks replace parts of that state and clear the matching error
 * messages. Saving validates first and writes error resource ids into the state, then tracks an
 * analytics event, writes the edited patient through the repository and reports success on
 * updatePatientChannel.
 */
package com.rennolin.capsule.ui.allergies

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.SaveCheckAllergyProfileEvents
import com.module.analytic.analytics.ViewCheckAllergyProfileEvents
import com.module.api.data.MedicationRepository
import com.module.api.data.PatientRepository
import com.module.api.data.UserProvider
import com.module.api.data.report.ErrorReporter
import com.module.core.models.Patient
import com.module.core.models.YesNoButtonState
import com.module.core.models.common.DataResponse
import com.module.core.models.convertToAnalyticString
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class MedicalHistoryViewModel(
    private val patientRepository: PatientRepository,
    private val userProvider: UserProvider,
    private val medicationRepository: MedicationRepository,
    private val medSearchDebounceInterval: Long = DEBOUNCE_INTERVAL,
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter
) : ViewModel() {

    /**
     * Single source of screen state; every handler replaces it with a modified copy rather than
     * mutating fields.
     */
    private val _viewState = MutableStateFlow(MedicalHistoryViewState())
    val viewState: StateFlow<MedicalHistoryViewState> = _viewState

    /**
     * Built with default capacity, so it is a rendezvous channel: the send in updateMedicalHistory
     * suspends until the screen receives it, and isLoading is cleared only after that.
     */
    val updatePatientChannel = Channel<Boolean>()

    /**
     * The fetch runs in a coroutine, so the view event is tracked before the patients arrive.
     */
    init {
        fetchPatients()
        analyticsTracker.trackEvent(ViewCheckAllergyProfileEvents)
    }

    private fun fetchPatients() {
        viewModelScope.safeLaunch(errorReporter) {
            _viewState.value = _viewState.value.copy(isLoading = true)
            // A missing account id is passed on as an empty string instead of stopping the fetch.
            val accountId = userProvider.getAccountId() ?: ""

            val dataResponse = patientRepository.fetchPatients(accountId)
            // Any non-success response leaves the default answers in place; only the loading flag
            // changes afterwards.
            if (dataResponse is DataResponse.Success) {
                handlePatientFetch(dataResponse.data)
            }
            _viewState.value = _viewState.value.copy(isLoading = false)
        }
    }

    private fun handlePatientFetch(patients: List<Patient>) {
        // Only the first patient flagged primary is used; with none, the state keeps its defaults
        // and patient stays null.
        val primaryPatient = patients.find { it.isPrimary } ?: return

        // "Unknown" / "None" are stored as the explicit "no" answers; null means unanswered
        _viewState.value = _viewState.value.copy(
            allergiesButtonState = when (primaryPatient.allergies) {
                "Unknown" -> YesNoButtonState.NO
                // Any other stored value, even an empty string, counts as YES.
                null -> YesNoButtonState.NONE
                else -> YesNoButtonState.YES
            },
            medicalConditionsButtonState = when (primaryPatient.medicalConditions) {
                "None" -> YesNoButtonState.NO
                null -> YesNoButtonState.NONE
                else -> YesNoButtonState.YES
            },
            otherMedicationsButtonState = when (primaryPatient.otherMedications) {
                "None" -> YesNoButtonState.NO
                null -> YesNoButtonState.NONE
                else -> YesNoButtonState.YES
            },
            allergies = primaryPatient.allergies?.takeIf { it != "Unknown" } ?: "",
            medicalConditions = primaryPatient.medicalConditions?.takeIf { it != "None" } ?: "",
            patient = primaryPatient,
            otherMedications = primaryPatient.otherMedications?.let { med ->
                when {
                    // A stored "Milk, Aspirin" becomes rows id 0 "Milk" and id 1 "Aspirin", so ids
                    // equal list positions.
                    med == "None" -> emptyList()
                    else -> med.split(",").mapIndexed { index, item ->
                        OtherMedicationViewState(id = index, medicationName = item.trim())
                    }
                }
            } ?: emptyList()
        )
    }

    fun allergiesButtonStateChanged(
        buttonState: YesNoButtonState
    ) {
        // Picking an answer clears only the button error; the text error stays until the text
        // changes or validation runs again.
        _viewState.value =
            _viewState.value.copy(allergiesButtonState = buttonState, allergyButtonErrorMessageRes = null)
    }

    fun medicalConditionsButtonStateChanged(
        buttonState: YesNoButtonState
    ) {
        _viewState.value = _viewState.value.copy(
            medicalConditionsButtonState = buttonState,
            medicalConditionsButtonErrorMessageRes = null
        )
    }

    fun otherMedicationsButtonStateChanged(
        buttonState: YesNoButtonState
    ) {
        // Changing this answer discards any entered rows. YES, even when it was already selected,
        // restarts with one blank row with id 0, and NO or NONE empties the list.
        _viewState.update { currentState ->
            currentState.copy(
                otherMedicationsButtonState = buttonState,
                otherMedicationsButtonErrorMessageRes = null,
                otherMedications = when (buttonState) {
                    YesNoButtonState.YES -> listOf(OtherMedicationViewState(id = 0))
                    else -> emptyList()
                }
            )
        }
    }

    fun allergyTextChanged(
        allergies: String
    ) {
        _viewState.value = _viewState.value.copy(
            allergies = allergies,
            allergyInputErrorMessageRes = null
        )
    }

    fun medicalConditionsTextChanged(
        medicalConditions: String
    ) {
        _viewState.value = _viewState.value.copy(
            medicalConditions = medicalConditions,
            medicalConditionsInputErrorMessageRes = null
        )
    }

    fun otherMedicationTextChanged(
        otherMedicationViewState: OtherMedicationViewState
    ) {
        _viewState.update { currentState ->
            currentState.copy(
                otherMedications = currentState.otherMedications.map {
                    // Rows are matched by id, so ids must be unique within the list; the whole row
                    // is replaced by the passed one.
                    if (it.id == otherMedicationViewState.id) otherMedicationViewState else it
                }
            )
        }
    }

    fun onAddAnotherMedicationClicked() {
        // Rows are only ever appended, so the ids are 0..n-1 and the size is the next unused id.
        // For example, rows 0 and 1 give a new row with id 2.
        _viewState.update { currentState ->
            currentState.copy(
                otherMedications = currentState.otherMedications + OtherMedicationViewState(
                    id = currentState.otherMedications.size
                )
            )
        }
    }

    fun saveButtonClicked() {
        // validateInput also writes the error messages into the state; when it fails, nothing is
        // tracked or saved.
        if (!validateInput()) return

        val state = viewState.value

        // The medications field reports the patient's otherMedications string as loaded, while the
        // other text fields report the edited state.
        analyticsTracker.trackEvent(
            SaveCheckAllergyProfileEvents(
                allergies = state.allergies,
                allergiesToggle = state.allergiesButtonState.convertToAnalyticString(),
                conditions = state.medicalConditions,
                conditionsToggle = state.medicalConditionsButtonState.convertToAnalyticString(),
                medications = state.patient?.otherMedications ?: "",
                medicationsToggle = state.otherMedicationsButtonState.convertToAnalyticString()
            )
        )
        updateMedicalHistory()
    }

    private fun validateInput(): Boolean {
        // Each check yields a string resource id or null. All of them are computed before a single
        // state update, so every error appears at once rather than only the first.
        val allergiesErrorId = when (_viewState.value.allergiesButtonState) {
            YesNoButtonState.NONE -> R.string.err_selection_required
            else -> null
        }
        val allergiesTextErrorId =
            if (_viewState.value.allergiesButtonState == YesNoButtonState.YES && _viewState.value.allergies.isEmpty()) {
                R.string.err_allergies_required
            } else null
        val medicalConditionErrorId = when (_viewState.value.medicalConditionsButtonState) {
            YesNoButtonState.NONE -> R.string.err_selection_required
            else -> null
        }
        val medicalConditionTextId =
            if (_viewState.value.medicalConditionsButtonState == YesNoButtonState.YES && _viewState.value.medicalConditions.isEmpty()) {
                R.string.err_medical_conditions_required
            } else null
        val otherMedicationsErrorId = when (_viewState.value.otherMedicationsButtonState) {
            YesNoButtonState.NONE -> R.string.err_selection_required
            else -> null
        }
        // Blocks saving but is not shown in the view state
        val otherMedicationSearchEmptyErrorId =
            if (_viewState.value.otherMedicationsButtonState == YesNoButtonState.YES &&
                _viewState.value.otherMedications.any { it.medicationName.isBlank() }
            ) {
                R.string.err_medical_history_med_search_empty
            } else null

        _viewState.value = _viewState.value.copy(
            allergyButtonErrorMessageRes = allergiesErrorId,
            allergyInputErrorMessageRes = allergiesTextErrorId,
            medicalConditionsButtonErrorMessageRes = medicalConditionErrorId,
            medicalConditionsInputErrorMessageRes = medicalConditionTextId,
            otherMedicationsButtonErrorMessageRes = otherMedicationsErrorId
        )

        // Saving proceeds only when all six checks are null, including the medication-row check
        // that is never displayed.
        return allergiesErrorId == null
                && medicalConditionErrorId == null
                && allergiesTextErrorId == null
                && medicalConditionTextId == null
                && otherMedicationsErrorId == null
                && otherMedicationSearchEmptyErrorId == null
    }

    private fun updateMedicalHistory() {
        // Set synchronously before launching, so the screen shows loading as soon as save is
        // clicked.
        _viewState.value = _viewState.value.copy(isLoading = true)
        // When the medications answer is NO, the list was emptied on selection, so joinToString
        // writes an empty string.
        viewModelScope.safeLaunch(errorReporter) {
            // Answers are written from the edited state; a NO answer is written as its stored "no"
            // value, whatever text was typed before. Medication names are joined with ", ", so
            // ["a", "b"] is saved as "a, b".
            val patient = _viewState.value.patient?.copy(
                allergies = if (_viewState.value.allergiesButtonState == YesNoButtonState.NO) "Unknown"
                else _viewState.value.allergies,
                medicalConditions = if (_viewState.value.medicalConditionsButtonState == YesNoButtonState.NO) "None"
                else _viewState.value.medicalConditions,
                otherMedications = _viewState.value.otherMedications.map { it.medicationName }
                    .joinToString()
            )
            // Without a loaded primary patient nothing is written and nothing is sent on the
            // channel; only the loading flag is reset.
            if (patient != null) {
                // As in fetchPatients, a missing account id becomes an empty string.
                val accountId = userProvider.getAccountId() ?: ""
                val dataResponse = patientRepository.updatePatient(
                    accountId,
                    patient
                )
                // Any non-success response is reported to the screen as false.
                val success = dataResponse is DataResponse.Success
                updatePatientChannel.send(success)
            }
            _viewState.value = _viewState.value.copy(isLoading = false)
        }
    }

    companion object {
        private const val MED_SEARCH_LENGTH_THRESHOLD = 3
        private const val DEBOUNCE_INTERVAL = 550L
    }
}
