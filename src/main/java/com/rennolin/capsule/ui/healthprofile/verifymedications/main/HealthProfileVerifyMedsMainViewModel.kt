/*
 * Drives the screen where a patient confirms which prescription medications they take, as part of
 * building a health profile. The medication list and the medication search are handled by two
 * delegates that this class re-exposes through Kotlin interface delegation, overriding a few calls
 * so they also clear validation errors. At construction it loads the patient's medications and
 * then watches the delegate's medication groups, rebuilding the screen layout whenever they
 * change. The layout's button callbacks point back at this class: save, dismiss and the questions
 * tooltip record an analytics event where applicable and send a NavDirections on
 * navigationChannel. When the view model is cleared it cancels the delegates' own coroutine
 * scopes.
 */
package com.rennolin.capsule.ui.healthprofile.verifymedications.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.healthprofile.HealthProfileState
import com.rennolin.capsule.ui.healthprofile.VerifyMedsState
import com.rennolin.capsule.ui.healthprofile.shared.healthprofilemeds.HealthProfileMedsViewModelDelegate
import com.rennolin.capsule.ui.healthprofile.shared.search.SearchMedsViewModelDelegate
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.NoMedsForHealthProfileEvent
import com.module.analytic.analytics.SaveHealthProfileEvent
import com.module.analytic.analytics.ViewQuestionSheetEvent
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.utils.UIText
import com.module.core.models.CapsuleTooltip
import com.module.core.models.Medication
import com.module.core.models.healthprofile.HealthProfileMedication
import com.module.core.models.healthprofile.HealthProfileMedicationGroup
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Every member of both delegate interfaces not overridden below is forwarded as-is, so
 * medsViewState, searchMedsViewState, loadMedications and the saveHealthProfile overload with a
 * trailing block come from the injected delegates.
 */
class HealthProfileVerifyMedsMainViewModel(
    private val healthProfileState: HealthProfileState,
    val navigationChannel: Channel<NavDirections>,
    private val errorReporter: ErrorReporter,
    private val healthProfileMedsDelegate: HealthProfileMedsViewModelDelegate,
    private val searchMedsDelegate: SearchMedsViewModelDelegate,
    private val analyticsTracker: AnalyticsTracker,
) : ViewModel(), HealthProfileMedsViewModelDelegate by healthProfileMedsDelegate,
    SearchMedsViewModelDelegate by searchMedsDelegate {

    /**
     * Only this class writes the layout state; each of the three layouts in updateUI overwrites
     * the button, label and search fields it uses.
     */
    private val _viewState: MutableStateFlow<HealthProfileVerifyMedsMainViewState> =
        MutableStateFlow(HealthProfileVerifyMedsMainViewState())

    /**
     * Exposes the same flow under the read-only StateFlow type.
     */
    val viewState: StateFlow<HealthProfileVerifyMedsMainViewState> =
        _viewState

    /**
     * Read once at construction from the state handed in, so later copies of healthProfileState do
     * not change it.
     */
    val patientId = healthProfileState.patient.id

    /**
     * The groups listener drops emissions until the delegate reports a successful load, so
     * starting the load first does not cause an early layout with an empty list.
     */
    init {
        loadMedications(patientId)
        initMedicationSearchFlow()
        initMedicationGroupsListener()
    }

    /**
     * The filter reads the delegate's current value rather than the emitted item, and
     * distinctUntilChanged compares only medicationGroups, so toggling a selection does not
     * rebuild the layout.
     */
    private fun initMedicationGroupsListener() {
        medsViewState
            .filter { medsViewState.value.rxMedsWereSuccessfullyLoaded }
            .distinctUntilChanged { old, new -> old.medicationGroups == new.medicationGroups }
            .onEach { updateUI(it.medicationGroups) }
            .launchIn(viewModelScope)
    }

    /**
     * Chooses one of three layouts from the flattened medications: none at all, at least one not
     * filled by Capsule, or all filled by Capsule. For example, groups holding one Capsule-filled
     * and one other medication take the second branch.
     */
    private fun updateUI(medicationGroups: List<HealthProfileMedicationGroup>) {
        val medications = medicationGroups.flatMap { it.medications }
        // Case: the patient doesn't have any medications
        if (medications.isEmpty()) {
            // With nothing to verify, this screen is skipped entirely and the pop-up variant
            // removes it from the back stack.
            navigateToSearchMeds(
                healthProfileState = healthProfileState.copy(
                    fullListOfMeds = medicationGroups,
                    verifyMedsState = VerifyMedsState.NO_RX_MEDS
                ),
                true
            )
        } else if (medications.any { !it.isFilledByCapsule }) {
            // Case: the patient has medications that are not filled by Capsule
            _viewState.update {
                // The button actions are bound as method references, so each press calls that
                // method on this instance.
                it.copy(
                    title = if (healthProfileState.isSinglePatient) {
                        // A single-patient account gets the plain title; otherwise the patient's
                        // first name is filled into the template.
                        UIText.ResourceText(R.string.verify_your_medications)
                    } else {
                        UIText.TemplateText(
                            R.string.verify_your_medications_with_patient_name,
                            healthProfileState.patient.firstName
                        )
                    },
                    subtitle = UIText.ResourceText(R.string.verify_your_medications_subtitle),
                    medSearchComponentState = MedSearchComponentState.COLLAPSED,
                    searchInputLabel = UIText.ResourceText(R.string.add_other_medications),
                    primaryButtonLabel = UIText.ResourceText(R.string.submit),
                    primaryButtonAction = ::saveHealthProfile,
                    secondaryButtonLabel = UIText.ResourceText(R.string.i_do_not_take_these_meds),
                    secondaryButtonAction = ::dismiss,
                    infoButtonLabel = UIText.ResourceText(R.string.questions),
                    infoButtonAction = ::showQuestionsTooltip
                )
            }
        } else {
            // Case: all the patient medications are filled by Capsule
            selectListOfMedications(
                medications = medications
            )
            // All medications are preselected just above, the search is hidden, and the secondary
            // and info buttons are cleared by setting them to null.
            _viewState.update {
                it.copy(
                    title = UIText.ResourceText(R.string.verify_your_medications_confirm_meds),
                    subtitle = UIText.ResourceText(R.string.verify_your_medications_subtitle_update_health_profile),
                    medSearchComponentState = MedSearchComponentState.INVISIBLE,
                    searchInputLabel = null,
                    primaryButtonLabel = UIText.ResourceText(R.string.continue_button),
                    primaryButtonAction = {
                        val selectedMedicationIds = medsViewState.value.selectedMedicationIds
                        navigateToSearchMeds(
                            healthProfileState = healthProfileState.copy(
                                fullListOfMeds = medicationGroups,
                                verifyMedsState = VerifyMedsState.ONLY_CAPSULE_MEDS,
                                capsuleFilledMedications = medications
                                    .filter {
                                        // The selection is read when the button is pressed, not
                                        // when the layout is built, so medications the user
                                        // deselected in the meantime are left out; only those that
                                        // also pass isCapsuleFilledMedication are passed on.
                                        selectedMedicationIds.contains(it.id)
                                                && it.isCapsuleFilledMedication()
                                    }
                            ),
                            false
                        )
                    },
                    secondaryButtonLabel = null,
                    secondaryButtonAction = null,
                    infoButtonLabel = null,
                    infoButtonAction = null
                )
            }
        }
    }

    /**
     * Called from the screen to show the full search component; the only layout that allows it
     * starts as COLLAPSED.
     */
    fun openMedicationSearchComponent() {
        _viewState.update {
            it.copy(medSearchComponentState = MedSearchComponentState.EXPANDED)
        }
    }

    /**
     * saveHealthProfile puts the same error on both sections, so acting in the search section
     * clears the medication list's copy while the delegate clears its own.
     */
    override fun updateSearchQuery(query: String) {
        searchMedsDelegate.updateSearchQuery(query)
        // Clear prev validation error when new query is entered
        setHealthProfileMedsValidationError(null)
    }

    override fun selectMedSearchResult(medication: Medication) {
        searchMedsDelegate.selectMedSearchResult(medication)
        // Clear prev validation error when new medication is selected
        setHealthProfileMedsValidationError(null)
    }

    /**
     * The mirror case: touching the medication list clears the error shown under the search
     * section.
     */
    override fun toggleMedicationSelectedState(medication: HealthProfileMedication) {
        healthProfileMedsDelegate.toggleMedicationSelectedState(medication)
        // Clear prev validation error when new medication is clicked
        setSearchMedsValidationError(null)
    }

    /**
     * Forwards only the medication list to the delegate.
     */
    override fun selectListOfMedications(
        medications: List<HealthProfileMedication>,
        removeOtherMeds: Boolean
    ) {
        healthProfileMedsDelegate.selectListOfMedications(
            medications = medications
        )
        // Clear prev validation error when new list of medications is selected
        setSearchMedsValidationError(null)
    }

    /**
     * Refuses to save when neither an Rx medication nor a search result is selected, putting the
     * same message on both sections and returning before any coroutine starts.
     */
    internal fun saveHealthProfile() {
        // Both selections are captured here, so the launched coroutine works with what was
        // selected at the moment of the press.
        val selectedMedicationIds = medsViewState.value.selectedMedicationIds
        val selectedSearchMedResults = searchMedsViewState.value.selectedSearchMedResults
        if (selectedMedicationIds.isEmpty() && selectedSearchMedResults.isEmpty()) {
            val error = UIText.ResourceText(R.string.err_select_at_least_one_medication)
            setHealthProfileMedsValidationError(error)
            setSearchMedsValidationError(error)
            return
        }

        viewModelScope.safeLaunch(
            errorReporter = errorReporter
        ) {
            // The medication list is read fresh inside the coroutine and matched by id against the
            // captured selection.
            val allRxMeds = medsViewState.value.medicationGroups.flatMap { it.medications }
            val selectedRxMeds = allRxMeds.filter { selectedMedicationIds.contains(it.id) }
            // The analytics event is sent before the save call.
            trackSaveHealthEvent(allRxMeds, selectedRxMeds, selectedSearchMedResults)
            // The delegate's save takes a trailing block that builds the next destination and
            // sends it on navigationChannel.
            saveHealthProfile(
                accountId = healthProfileState.accountId,
                patient = healthProfileState.patient,
                selectedMedications = selectedRxMeds,
                searchedMedications = selectedSearchMedResults,
            ) {
                // Built from the searched results, not from the Rx list, and passed on as
                // searchedMedications.
                val searchedMedications =
                    selectedSearchMedResults.map { HealthProfileMedication.fromMedication(it) }

                // Each category is an independent filter over the selected Rx medications, so the
                // lists are built separately and are not derived from one another.
                HealthProfileVerifyMedsMainFragmentDirections
                    .actionVerifyMedicationsFragmentToHealthProfileTransferMedicationsFragment(
                        healthProfileState.copy(
                            fullListOfMeds = medsViewState.value.medicationGroups,
                            transferableMedications = selectedRxMeds
                                .filter { it.isTransferableMedication() },
                            controlledMedications = selectedRxMeds
                                .filter { it.isControlledMedication() },
                            capsuleFilledMedications = selectedRxMeds
                                .filter { it.isCapsuleFilledMedication() },
                            unavailableMedications = selectedRxMeds
                                .filter { it.isUnavailableMedication() },
                            searchedMedications = searchedMedications
                        )
                    ).also {
                        // Channel.send suspends until the channel can take the value, so this
                        // coroutine waits for the receiver rather than dropping the navigation.
                        navigationChannel.send(it)
                    }
            }
        }
    }

    internal fun dismiss() {
        viewModelScope.safeLaunch(
            errorReporter = errorReporter
        ) {
            // Tracking runs before the save, so the event describes the list and selection that
            // were on screen at that point.
            trackDismissHealthProfileEvent()
            saveHealthProfile(
                accountId = healthProfileState.accountId,
                patient = healthProfileState.patient,
                selectedMedications = emptyList(),
                searchedMedications = emptyList(),
            ) {
                HealthProfileVerifyMedsMainFragmentDirections
                    .actionVerifyMedicationsFragmentToHealthProfileNoMedsConfirmationFragment()
                    .also {
                        navigationChannel.send(it)
                    }
            }
        }
    }

    /**
     * Runs inside viewModelScope because send suspends, and safeLaunch is handed the error
     * reporter. The flag picks which generated action to use, and its default is the variant that
     * keeps this screen on the back stack.
     */
    private fun navigateToSearchMeds(
        healthProfileState: HealthProfileState,
        popUpToVerifyMeds: Boolean = false,
    ) {
        viewModelScope.safeLaunch(
            errorReporter = errorReporter
        ) {
            if (popUpToVerifyMeds) {
                HealthProfileVerifyMedsMainFragmentDirections
                    .actionVerifyMedicationsFragmentToHealthProfileSearchMedsFragmentPopVerifyMeds(
                        healthProfileState
                    )
                    .also {
                        navigationChannel.send(it)
                    }
            } else {
                HealthProfileVerifyMedsMainFragmentDirections
                    .actionVerifyMedicationsFragmentToHealthProfileSearchMedsFragment(
                        healthProfileState
                    )
                    .also {
                        navigationChannel.send(it)
                    }
            }
        }
    }

    /**
     * Records the sheet view, then opens the questions tooltip dialog for this screen.
     */
    internal fun showQuestionsTooltip() {
        viewModelScope.safeLaunch(
            errorReporter = errorReporter
        ) {
            trackQuestionsSheet()
            HealthProfileVerifyMedsMainFragmentDirections
                .actionVerifyMedicationFragmentToCapsuleTooltipDialogFragment(
                    tooltip = CapsuleTooltip.HEALTH_PROFILE_VERIFY_MEDICATION_QUESTIONS
                ).also {
                    navigationChannel.send(it)
                }
        }
    }

    /**
     * The delegates run their work in their own scopes, which clearing viewModelScope does not
     * reach, so those scopes are cancelled here before the superclass cleanup.
     */
    override fun onCleared() {
        healthProfileMedsDelegate.healthProfileMedsCoroutineScope.coroutineContext.cancel()
        searchMedsDelegate.searchMedsCoroutineScope.coroutineContext.cancel()
        super.onCleared()
    }

    /**
     * Reports names and counts of the shown Rx medications, split into Capsule-filled and others,
     * together with the share selected in each group.
     */
    private fun trackSaveHealthEvent(
        allRxMeds: List<HealthProfileMedication>,
        selectedRxMeds: List<HealthProfileMedication>,
        searchedMeds: List<Medication>
    ) {
        // Worked example: 3 selected of 4 shown gives 3.0 / 4.0 * 100.00 = 75.0. These are Double
        // divisions, so a group with no medications yields NaN rather than throwing.
        val totalSelectedPercent =
            selectedRxMeds.size.toDouble() / allRxMeds.size.toDouble() * 100.00
        val nonCapsuleSelectedMeds = selectedRxMeds.filter { !it.isFilledByCapsule }
        val nonCapsuleAllMeds = allRxMeds.filter { !it.isFilledByCapsule }
        val selectedNonCapsulePercent =
            nonCapsuleSelectedMeds.size.toDouble() / nonCapsuleAllMeds.size.toDouble() * 100.00
        val capsuleSelectedMeds = selectedRxMeds.filter { it.isFilledByCapsule }
        val capsuleAllMeds = allRxMeds.filter { it.isFilledByCapsule }
        val selectedCapsuleMedicationsPercent =
            capsuleSelectedMeds.size.toDouble() / capsuleAllMeds.size.toDouble() * 100.00

        val selectedMedicationNames = selectedRxMeds.map { it.primaryName }
        // Search results are reported on their own and do not count toward any percentage.
        val selectedOtherMedicationNames = searchedMeds.map { it.primaryName }
        val selectedNonCapsuleMedicationNames = nonCapsuleSelectedMeds.map { it.primaryName }
        val selectedCapsuleMedicationNames = capsuleSelectedMeds.map { it.primaryName }

        analyticsTracker.trackEvent(
            SaveHealthProfileEvent(
                medicationNames = selectedMedicationNames,
                searchedMedicationNames = selectedOtherMedicationNames,
                totalMedsCountShown = allRxMeds.size,
                percentageMedsSelected = totalSelectedPercent,
                nonCapsuleMedicationNames = selectedNonCapsuleMedicationNames,
                nonCapsuleMedsCountShown = nonCapsuleAllMeds.size,
                percentageNonCapsuleMedsSelected = selectedNonCapsulePercent,
                capsuleMedicationNames = selectedCapsuleMedicationNames,
                capsuleMedsCountShown = capsuleAllMeds.size,
                percentageCapsuleMedsSelected = selectedCapsuleMedicationsPercent
            )
        )
    }

    /**
     * medicationNames lists every Rx med, but the Capsule and non-Capsule name lists hold only the
     * selected ones. The totals count all meds.
     */
    private fun trackDismissHealthProfileEvent() {
        // Reads the live delegate state, since dismiss captures no snapshot before launching.
        val allRxMeds = medsViewState.value.medicationGroups.flatMap { it.medications }
        val selectedRxMedicationIds = medsViewState.value.selectedMedicationIds
        val selectedRxMeds = allRxMeds.filter { selectedRxMedicationIds.contains(it.id) }
        val nonCapsuleSelectedMeds = selectedRxMeds.filter { !it.isFilledByCapsule }
        val nonCapsuleAllMeds = allRxMeds.filter { !it.isFilledByCapsule }
        val capsuleSelectedMeds = selectedRxMeds.filter { it.isFilledByCapsule }
        val capsuleAllMeds = allRxMeds.filter { it.isFilledByCapsule }
        analyticsTracker.trackEvent(
            NoMedsForHealthProfileEvent(
                medicationNames = allRxMeds.map { it.primaryName },
                totalMedsCount = allRxMeds.size,
                capsuleMedicationNames = capsuleSelectedMeds.map { it.primaryName },
                capsuleMedsCount = capsuleAllMeds.size,
                nonCapsuleMedicationNames = nonCapsuleSelectedMeds.map { it.primaryName },
                nonCapsuleMedsCount = nonCapsuleAllMeds.size
            )
        )
    }

    /**
     * Sends the fixed event object; it carries no per-call data.
     */
    private fun trackQuestionsSheet() {
        analyticsTracker.trackEvent(ViewQuestionSheetEvent)
    }
}
