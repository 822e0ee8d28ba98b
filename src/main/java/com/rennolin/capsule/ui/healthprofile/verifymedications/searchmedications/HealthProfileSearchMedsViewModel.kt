/*
 * Backs the health-profile screen where the user adds medications found by search or says they
 * take none. At construction, the texts on screen are chosen from `verifyMedsState`, the full
 * medication list is handed to the meds delegate, search is started and a view may be logged.
 * Submit and dismiss each log an analytics event and call the delegated `saveHealthProfile`. Only
 * inside that call's callback do they send a destination through `navigationChannel`. `onCleared`
 * cancels the coroutine scopes the two delegates own.
 */
package com.rennolin.capsule.ui.healthprofile.verifymedications.searchmedications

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
import com.module.analytic.analytics.ViewHealthProfileCapsuleOnlyMedications
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.utils.UIText
import com.module.core.models.Medication
import com.module.core.models.healthprofile.HealthProfileMedication
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Both delegate interfaces are implemented by forwarding, so unqualified members such as
 * `searchMedsViewState`, `medsViewState`, `setSearchMedsValidationError` and `saveHealthProfile`
 * resolve to the injected delegate objects.
 */
class HealthProfileSearchMedsViewModel(
    internal val healthProfileState: HealthProfileState,
    val navigationChannel: Channel<NavDirections>,
    private val errorReporter: ErrorReporter,
    private val healthProfileMedsDelegate: HealthProfileMedsViewModelDelegate,
    private val searchMedsDelegate: SearchMedsViewModelDelegate,
    private val analyticsTracker: AnalyticsTracker,
) : ViewModel(),
    HealthProfileMedsViewModelDelegate by healthProfileMedsDelegate,
    SearchMedsViewModelDelegate by searchMedsDelegate {

    /**
     * The texts are fixed once at construction. Because `when` is used as an expression over the
     * enum, adding a `VerifyMedsState` value without a branch here fails to compile.
     */
    private val _viewState = MutableStateFlow(
        when (healthProfileState.verifyMedsState) {
            // Keeps every text at the view state's defaults.
            VerifyMedsState.DEFAULT -> HealthProfileSearchMedsViewState()

            // In the capsule-only case the texts ask only about other meds.
            VerifyMedsState.ONLY_CAPSULE_MEDS -> HealthProfileSearchMedsViewState(
                title = UIText.ResourceText(R.string.verify_your_medications_confirm_other_meds),
                searchInputLabel = UIText.ResourceText(R.string.add_other_medications),
                submitButtonLabel = UIText.ResourceText(R.string.submit),
                dismissButtonLabel = UIText.ResourceText(R.string.i_do_not_take_other_meds),
            )

            // Unlike the capsule-only branch, this one also sets a subtitle.
            VerifyMedsState.NO_RX_MEDS -> HealthProfileSearchMedsViewState(
                title = UIText.ResourceText(R.string.verify_your_medications_confirm_meds),
                subtitle = UIText.ResourceText(R.string.verify_your_medications_subtitle_update_health_profile),
                searchInputLabel = UIText.ResourceText(R.string.add_medications),
                submitButtonLabel = UIText.ResourceText(R.string.submit),
                dismissButtonLabel = UIText.ResourceText(R.string.i_do_not_take_any_meds),
            )
        }
    )
    /**
     * Exposes the mutable flow only as a read-only `StateFlow`.
     */
    val viewState: StateFlow<HealthProfileSearchMedsViewState>
        get() = _viewState

    init {
        // Seeding the groups here means the later reads of `medsViewState` in submit and dismiss
        // tracking see the whole list.
        healthProfileMedsDelegate.setMedicationGroups(
            medicationGroups = healthProfileState.fullListOfMeds
        )
        searchMedsDelegate.initMedicationSearchFlow()
        trackViewScreen()
    }

    /**
     * `with` reads the search state once per call. `selectedSearchMedResults` is that snapshot,
     * including inside the launched coroutine, so later selection changes do not alter a save
     * already started.
     */
    fun onSubmit(): Unit = with(searchMedsViewState.value) {
        // With nothing selected, a validation error is shown and no coroutine is launched.
        if (selectedSearchMedResults.isEmpty()) {
            setSearchMedsValidationError(
                error = UIText.ResourceText(R.string.err_enter_at_least_one_medication)
            )
            return
        }
        viewModelScope.safeLaunch(errorReporter = errorReporter) {
            // The meds saved as selected come from the passed-in state's capsule-filled list, not
            // from the meds delegate's selection.
            val capsuleFilledMedications = healthProfileState.capsuleFilledMedications
            val rxMeds = healthProfileMedsDelegate.medsViewState.value.medicationGroups.flatMap { it.medications }
            // Tracking runs before the save, so the event is logged whatever the save's outcome.
            trackSaveHealthEvent(rxMeds, capsuleFilledMedications, selectedSearchMedResults)
            saveHealthProfile(
                accountId = healthProfileState.accountId,
                patient = healthProfileState.patient,
                selectedMedications = capsuleFilledMedications,
                searchedMedications = selectedSearchMedResults
            ) {
                // The next screen receives a copy of the state with the searched meds converted to
                // `HealthProfileMedication`.
                val updatedState = healthProfileState.copy(
                    searchedMedications = selectedSearchMedResults.map {
                        HealthProfileMedication.fromMedication(it)
                    }
                )
                // Navigation happens only through the save callback.
                navigationChannel.send(
                    HealthProfileSearchMedsFragmentDirections
                        .actionHealthProfileSearchMedsFragmentToHealthProfileTransferMedicationsFragment(updatedState)
                )
            }
        }
    }

    /**
     * Saves empty selected and searched lists, then routes to the no-meds confirmation screen from
     * the callback.
     */
    fun onDismiss() {
        viewModelScope.safeLaunch(errorReporter = errorReporter) {
            // The event is built from the meds delegate state as it is before the save.
            trackDismissHealthProfileEvent()
            saveHealthProfile(
                accountId = healthProfileState.accountId,
                patient = healthProfileState.patient,
                selectedMedications = emptyList(),
                searchedMedications = emptyList()
            ) {
                navigationChannel.send(
                    HealthProfileSearchMedsFragmentDirections
                        .actionHealthProfileSearchMedsFragmentToHealthProfileNoMedsConfirmationFragment()
                )
            }
        }
    }

    /**
     * `viewModelScope` is cancelled by the framework, but the delegates' own scopes are not, so
     * they are cancelled here before the superclass cleanup.
     */
    override fun onCleared() {
        healthProfileMedsDelegate.healthProfileMedsCoroutineScope.coroutineContext.cancel()
        searchMedsDelegate.searchMedsCoroutineScope.coroutineContext.cancel()
        super.onCleared()
    }

    private fun trackViewScreen() {
        if (healthProfileState.verifyMedsState == VerifyMedsState.ONLY_CAPSULE_MEDS) {
            analyticsTracker.trackEvent(ViewHealthProfileCapsuleOnlyMedications)
        }
    }

    private fun trackSaveHealthEvent(
        allRxMeds: List<HealthProfileMedication>,
        selectedRxMeds: List<HealthProfileMedication>,
        searchedMeds: List<Medication>,
    ) {
        // For example, 2 selected out of 4 shown gives 50.0. When the denominator list is empty,
        // the division gives NaN if the numerator is also 0, or Infinity otherwise, and that value
        // is passed to the event as is.
        val percentOfRXMedsConfirmed =
            (selectedRxMeds.size.toDouble() / allRxMeds.size.toDouble()) * 100
        // Meds not filled by capsule are treated as the prior-auth category, and each category's
        // percentage uses only that category's lists.
        val priorAuthMeds = selectedRxMeds.filterNot { it.isFilledByCapsule }
        val allPriorAuthMeds = allRxMeds.filterNot { it.isFilledByCapsule }
        val percentOfPriorAuthMedsConfirmed =
            (priorAuthMeds.size.toDouble() / allPriorAuthMeds.size.toDouble()) * 100
        val capsuleFilledMeds = selectedRxMeds.filter { it.isFilledByCapsule }
        val allCapsuleFilledMeds = allRxMeds.filter { it.isFilledByCapsule }
        val percentOfCapsuleFilledMedsConfirmed =
            (capsuleFilledMeds.size.toDouble() / allCapsuleFilledMeds.size.toDouble()) * 100

        analyticsTracker.trackEvent(
            SaveHealthProfileEvent(
                medicationNames = selectedRxMeds.map { it.primaryName },
                searchedMedicationNames = searchedMeds.map { it.primaryName },
                totalMedsCountShown = allRxMeds.size,
                percentageMedsSelected = percentOfRXMedsConfirmed,
                nonCapsuleMedicationNames = priorAuthMeds.map { it.primaryName },
                nonCapsuleMedsCountShown = allPriorAuthMeds.size,
                percentageNonCapsuleMedsSelected = percentOfPriorAuthMedsConfirmed,
                capsuleMedicationNames = capsuleFilledMeds.map { it.primaryName },
                capsuleMedsCountShown = allCapsuleFilledMeds.size,
                percentageCapsuleMedsSelected = percentOfCapsuleFilledMedsConfirmed,
            )
        )
    }

    private fun trackDismissHealthProfileEvent() {
        // `medsViewState` is the same flow as `healthProfileMedsDelegate.medsViewState` because of
        // the delegation.
        val rxMeds = medsViewState.value.medicationGroups.flatMap { it.medications }
        val selectedMedicationIds = medsViewState.value.selectedMedicationIds
        // A med counts as selected when its id is in `selectedMedicationIds`. Ids with no matching
        // med are ignored.
        val selected = medsViewState.value.medicationGroups.flatMap { it.medications }
            .filter { selectedMedicationIds.contains(it.id) }

        val selectedPriorAuthMedications = selected.filterNot { it.isFilledByCapsule }.map { it.primaryName }
        val unconfirmedPriorAuthMedications = rxMeds.filterNot { it.isFilledByCapsule }.map { it.primaryName }
        val selectedCapsuleFilledMedications = selected.filter { it.isFilledByCapsule }.map { it.primaryName }
        val unconfirmedCapsuleFilledMedications = rxMeds.filter { it.isFilledByCapsule }.map { it.primaryName }

        // The name fields for each category carry only the selected meds, while the count fields
        // carry the size of every shown med in that category. `medicationNames` and
        // `totalMedsCount` cover all shown meds.
        analyticsTracker.trackEvent(
            NoMedsForHealthProfileEvent(
                medicationNames = rxMeds.map { it.primaryName },
                totalMedsCount = rxMeds.size,
                capsuleMedicationNames = selectedCapsuleFilledMedications,
                capsuleMedsCount = unconfirmedCapsuleFilledMedications.size,
                nonCapsuleMedicationNames = selectedPriorAuthMedications,
                nonCapsuleMedsCount = unconfirmedPriorAuthMedications.size,
            )
        )
    }

}
