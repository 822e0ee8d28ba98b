/*
 * Holds a health profile medication screen's state in one MutableStateFlow and changes it in
 * response to calls from a view model. loadMedications fetches the potential medication groups,
 * publishes them and sends an analytics view event; failed fetches and saves are turned into an
 * ErrorDisplayModel in the state by handleError. The selection methods rewrite
 * selectedMedicationIds and the validation error directly in the state flow. saveHealthProfile
 * runs a patient update and a health profile save at the same time, merges their responses, and
 * either shows an error or calls onSuccess before clearing the saving flag.
 */
package com.rennolin.capsule.ui.healthprofile.shared.healthprofilemeds

import androidx.navigation.NavDirections
import com.rennolin.capsule.HealthProfileNavGraphDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.core.events.ChatWithUsCapsuleEvent
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.error.isNetWorkError
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.ViewHealthProfileUpdateEvent
import com.module.api.data.HealthProfileRepository
import com.module.api.data.PatientRepository
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.utils.UIText
import com.module.api.data.utils.utils.toUIText
import com.module.core.models.Medication
import com.module.core.models.Patient
import com.module.core.models.common.DataResponse
import com.module.core.models.healthprofile.HealthProfileMedication
import com.module.core.models.healthprofile.HealthProfileMedicationGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The default scope pairs a SupervisorJob with Dispatchers.Main.immediate, so one failed launch
 * does not cancel the others.
 */
class HealthProfileMedsViewModelDelegateImpl(
    private val healthProfileRepository: HealthProfileRepository,
    private val patientRepository: PatientRepository,
    private val errorReporter: ErrorReporter,
    private val eventBus: EventBus,
    private val navigationChannel: Channel<NavDirections>,
    override val healthProfileMedsCoroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate),
    val analyticsTracker: AnalyticsTracker
    ) : HealthProfileMedsViewModelDelegate {

    private val _viewState = MutableStateFlow(HealthProfileMedsViewState())
    override val medsViewState: MutableStateFlow<HealthProfileMedsViewState>
        get() = _viewState

    /**
     * Template that every error path copies. Its contact-us action sends the chat event first and
     * then pops the whole health profile graph through navigationChannel.
     */
    private val defaultErrorDisplayModel = ErrorDisplayModel(
            title = null,
            body = UIText.ResourceText(R.string.err_default_message),
            rightCtaLabel = UIText.ResourceText(R.string.contact_us),
            rightCtaLabelClickListener = {
                healthProfileMedsCoroutineScope.safeLaunch(errorReporter) {
                    eventBus.send(ChatWithUsCapsuleEvent())
                    exitNavGraph()
                }
            },
            shouldTrackToAnalytics = true,
        )


    override fun loadMedications(patientId: String) {
        // Clearing the old error and the success flag before the fetch means a retry starts from a
        // clean loading state.
        healthProfileMedsCoroutineScope.safeLaunch(errorReporter) {
            _viewState.update {
                it.copy(
                    isLoadingMeds = true,
                    rxMedsWereSuccessfullyLoaded = false,
                    errorDisplayModel = null
                )
            }
            val response = healthProfileRepository.fetchHealthProfilePotentialMedications(patientId)
            if (response is DataResponse.Success) {
                _viewState.update {
                    it.copy(
                        isLoadingMeds = false,
                        rxMedsWereSuccessfullyLoaded = true,
                        medicationGroups = response.data
                    )
                }
                // Tracked only after the groups are published, so a view event is recorded only
                // for data the screen can show.
                trackViewEvent(response.data)
            } else if (response is DataResponse.Error)
                // The retry button reruns loadMedications with the same patientId. handleError
                // uses this custom model only for errors that are not network errors.
                handleError(
                    response,
                    defaultErrorDisplayModel.copy(
                        body = UIText.ResourceText(R.string.err_health_profile_screen),
                        leftCtaLabel = UIText.ResourceText(R.string.retry),
                        leftCtaLabelClickListener = {
                            healthProfileMedsCoroutineScope.safeLaunch(errorReporter) {
                                loadMedications(patientId)
                            }
                        }
                    )
                )
        }
    }

    override fun setMedicationGroups(medicationGroups: List<HealthProfileMedicationGroup>) {
        // The update runs inside a launch on the delegate's scope instead of on the caller's
        // thread.
        healthProfileMedsCoroutineScope.safeLaunch(errorReporter) {
            _viewState.update {
                it.copy(
                    medicationGroups = medicationGroups
                )
            }
        }
    }

    override fun toggleMedicationSelectedState(medication: HealthProfileMedication) {
        // The new set is built from the lambda's own snapshot, so a rerun of update under
        // contention still toggles the right state. Example: with {a} selected, toggling a gives
        // {} and keeps any validation error; toggling b gives {a, b} and clears it.
        _viewState.update {
            val isHealthProfileMedicationCurrentlySelected = it.selectedMedicationIds.contains(medication.id)
            val newSelectedMedicationIds = it.selectedMedicationIds.toMutableSet()

            if (!isHealthProfileMedicationCurrentlySelected) {
                newSelectedMedicationIds.add(medication.id)
            } else {
                newSelectedMedicationIds.remove(medication.id)
            }

            it.copy(
                selectedMedicationIds = newSelectedMedicationIds,
                validationError = if(newSelectedMedicationIds.isNotEmpty()) null else it.validationError
            )
        }
    }

    /**
     * The set is built from _viewState.value before update runs. Example: with {a, b} selected and
     * medications [c], removeOtherMeds false gives {a, b, c} and true gives {c}. Both cases clear
     * the validation error, even when the result is empty.
     */
    override fun selectListOfMedications(medications: List<HealthProfileMedication>, removeOtherMeds: Boolean) {
        var updateSelectedMedicationIds = emptySet<String>()
        if(!removeOtherMeds)
            updateSelectedMedicationIds = _viewState.value.selectedMedicationIds.toMutableSet().apply { addAll(medications.map{it.id}) }
        else
            updateSelectedMedicationIds = medications.map{it.id}.toSet()

        _viewState.update {
            it.copy(
                selectedMedicationIds = updateSelectedMedicationIds,
                validationError = null
            )
        }
    }


    /**
     * Passing null clears the error that is shown.
     */
    override fun setHealthProfileMedsValidationError(error: UIText?){
        _viewState.update {
            it.copy(
                validationError = error
            )
        }
    }

    /**
     * Because of coroutineScope, the function returns only after both async calls finish and the
     * saving flag is reset.
     */
    override suspend fun saveHealthProfile(
        accountId: String,
        patient: Patient,
        selectedMedications: List<HealthProfileMedication>,
        searchedMedications: List<Medication>,
        onSuccess: suspend () -> Unit
    ) = coroutineScope {
        _viewState.update {
            it.copy(
                isSaveProfileLoading = true
            )
        }

        val saveOtherMedDataDeferred = async {
            updatePatientOtherMedsData(
                accountId = accountId,
                patient = patient,
                selectedMedications = selectedMedications,
                selectedSearchMeds = searchedMedications
            )
        }
        // Runs alongside the patient update. Neither call waits for the other.
        val saveHealthProfileMedsDeferred = async { healthProfileRepository.saveHealthProfile(patient.id, selectedMedications) }

        // The last error response wins; otherwise the first response is kept
        val combinedResponse = awaitAll(saveOtherMedDataDeferred, saveHealthProfileMedsDeferred).reduce { accumulatedResponse, nextResponse ->
            when(nextResponse){
                is DataResponse.Error -> nextResponse
                else -> accumulatedResponse
            }
        }

        if(combinedResponse is DataResponse.Error)
            // No custom model is passed, so an error that is not a network error shows the
            // server's message through the default template.
            handleError(combinedResponse)
        else if (combinedResponse is DataResponse.Success) {
            // onSuccess runs while isSaveProfileLoading is still true. It is reset only afterwards.
            onSuccess()
        }

        // Reset on every outcome that reaches this line, whether it was a success or an error.
        _viewState.update {
            it.copy(
                isSaveProfileLoading = false
            )
        }
    }

    private suspend fun updatePatientOtherMedsData(
        accountId: String,
        patient: Patient,
        selectedMedications: List<HealthProfileMedication>,
        selectedSearchMeds: List<Medication>
    ) : DataResponse<Patient?> {
        // Example: two selected medications and one searched medication give three entries joined
        // with ", ". If both lists are empty, the string is empty and no update call is made.
        val otherMedList = selectedMedications.map{it.getFormattedNameAndDosage()} + selectedSearchMeds.map { it.primaryName }

        val otherMedListStr = otherMedList.joinToString(", ")
        // When nothing is selected, Success(null) is returned. The reduce in saveHealthProfile
        // then keeps it unless the health profile save returns an Error.
        return if(otherMedListStr.isNotEmpty()) {
            // otherMedications is replaced with the joined list as a whole, not appended to.
            patientRepository.updatePatient(
                accountId = accountId,
                patient = patient.copy(
                    otherMedications = otherMedListStr
                )
            )
        } else DataResponse.Success(null)

    }


    /**
     * A network error always gets the offline model, which has no retry button, even when a custom
     * model is supplied. Other errors use the custom model, or the default template with the
     * server message, which falls back to the default string.
     */
    private fun handleError(
        errorResponse: DataResponse.Error,
        customErrorDisplayModel: ErrorDisplayModel? = null
    ) {
        // A null cause counts as not a network error.
        val errorDisplayModel = if (errorResponse.cause?.isNetWorkError() == true) {
            defaultErrorDisplayModel.copy(
                title = UIText.ResourceText(R.string.err_your_offline),
                body = UIText.ResourceText(R.string.err_network_unavailable),
                leftCtaLabel = null,
                leftCtaLabelClickListener = null,
                icon = R.drawable.ic_no_connectivity,
                apiPath = errorResponse.path,
                errorCode = errorResponse.errorCode,
                shouldTrackToAnalytics = true,
            )
        } else {
            customErrorDisplayModel ?: defaultErrorDisplayModel.copy(
                body = errorResponse.errorMessage.toUIText(R.string.err_default_message)
            )
        }

        // Only isLoadingMeds is reset here. rxMedsWereSuccessfullyLoaded keeps whatever value it
        // already had.
        _viewState.update {
            it.copy(
                isLoadingMeds = false,
                errorDisplayModel = errorDisplayModel
            )
        }
    }

    /**
     * The collector of navigationChannel carries out the pop. send suspends according to the
     * channel's capacity.
     */
    private suspend fun exitNavGraph() {
        navigationChannel.send(HealthProfileNavGraphDirections.popHealthProfileNavGraph())
    }

    /**
     * Example: groups [3 meds, 2 of them filled by Capsule] and [2 meds, none filled by Capsule]
     * give total 5, capsule 2 and non-capsule 3. The first group's size 3 becomes
     * totalMedsLast90Days and the last group's size 2 becomes totalMedsPast90Days.
     */
    private fun trackViewEvent(medicationGroups: List<HealthProfileMedicationGroup>){
        val allMeds = medicationGroups.map { group ->
            group.medications
        }.flatten()
        val allMedsSize = allMeds.size
        val capsuleMedsSize = allMeds.filter { it.isFilledByCapsule }.size
        val externalMedsSize = allMedsSize - capsuleMedsSize
        val medNames = allMeds.map { it.primaryName }

        // With a single group, first() and last() are the same group, so both 90-day counts are
        // equal.
        val indicatedCapsuleMedSize = medicationGroups.first().medications.size
        val indicatedExternalMedsSize = medicationGroups.last().medications.size
        val viewEvent = ViewHealthProfileUpdateEvent(
            totalMedsCount = allMedsSize,
            capsuleMedsCount = capsuleMedsSize,
            nonCapsuleMedsCount = externalMedsSize,
            medicationNames = medNames,
            totalMedsLast90Days = indicatedCapsuleMedSize,
            totalMedsPast90Days = indicatedExternalMedsSize
        )

        analyticsTracker.trackEvent(viewEvent)
    }
}
