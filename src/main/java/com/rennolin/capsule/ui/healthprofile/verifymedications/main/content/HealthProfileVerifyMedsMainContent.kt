/*
 * Renders the health profile's verify-medications screen in Compose. The first overload collects
 * the view model's two state flows and passes them to a second overload that builds the layout
 * from plain values, along with method references for user actions and a slot lambda for the
 * search component. The previews call that second overload directly, without a view model. The
 * layout stacks an app bar, an optional error view and a lazy list (header, medication groups,
 * search entry, CTA section). A loading overlay is drawn over all of it inside the same Box. State
 * flows in as parameters, and user actions flow back out through callbacks.
 */
package com.rennolin.capsule.ui.healthprofile.verifymedications.main.content

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.divider
import com.rennolin.capsule.ui.core.LoadingScreen
import com.rennolin.capsule.ui.error.ErrorView
import com.rennolin.capsule.ui.healthprofile.shared.content.HealthProfileAppBar
import com.rennolin.capsule.ui.healthprofile.shared.content.HealthProfileCTASection
import com.rennolin.capsule.ui.healthprofile.shared.content.HealthProfileHeader
import com.rennolin.capsule.ui.healthprofile.shared.content.healthProfileMedicationGroups
import com.rennolin.capsule.ui.healthprofile.shared.healthprofilemeds.HealthProfileMedsViewState
import com.rennolin.capsule.ui.healthprofile.shared.search.HealthProfileMedicationSearchComponent
import com.rennolin.capsule.ui.healthprofile.verifymedications.main.HealthProfileVerifyMedsMainViewModel
import com.rennolin.capsule.ui.healthprofile.verifymedications.main.HealthProfileVerifyMedsMainViewState
import com.rennolin.capsule.ui.healthprofile.verifymedications.main.MedSearchComponentState
import com.module.api.data.utils.utils.VerticalSpacer
import com.module.api.data.utils.utils.asResString
import com.module.api.data.utils.utils.getValue
import com.module.core.models.healthprofile.HealthProfileMedication
import com.module.core.models.healthprofile.HealthProfileMedicationEligibility
import com.module.core.models.healthprofile.HealthProfileMedicationGroup
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf

/**
 * Stateful entry point. It turns the view model into values and callbacks, so the layout overload
 * below never touches the view model.
 */
@Composable
internal fun HealthProfileVerifyMedsMainContent(viewModel: HealthProfileVerifyMedsMainViewModel) {
    // The by delegate makes each read of viewState a tracked state read. The search lambda below
    // reads it too, so a new searchInputLabel recomposes the label. When the label is null, an
    // empty string is passed.
    val viewState by viewModel.viewState.collectAsState()
    HealthProfileVerifyMedsMainContent(
        viewState = viewState,
        medsViewState = viewModel.medsViewState.collectAsState().value,
        toggleMedicationSelectedState = viewModel::toggleMedicationSelectedState,
        openMedicationSearchComponent = viewModel::openMedicationSearchComponent,
        medicationSearchComponent = {
            HealthProfileMedicationSearchComponent(
                viewModel = viewModel,
                label = viewState.searchInputLabel?.getValue() ?: "",
            )
        },
    )
}

/**
 * Stateless layout. Every input is a parameter, so the previews can render it with fixed data and
 * no-op lambdas.
 */
@Composable
internal fun HealthProfileVerifyMedsMainContent(
    viewState: HealthProfileVerifyMedsMainViewState,
    medsViewState: HealthProfileMedsViewState,
    toggleMedicationSelectedState: (HealthProfileMedication) -> Unit,
    openMedicationSearchComponent: () -> Unit,
    medicationSearchComponent: @Composable () -> Unit,
) {
    // A Box is used so that LoadingScreen, emitted after the Column, is stacked on top of the
    // whole screen rather than placed below the content.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
    ) {
        Column {
            HealthProfileAppBar()
            // Error view area
            medsViewState.errorDisplayModel?.let { errorDisplayModel ->
                ErrorView(
                    errorDisplayModel = errorDisplayModel,
                )

                // Shown only when errorDisplayModel is non-null. The test tag lets UI tests find
                // the line that separates the error from the content.
                Divider(
                    color = MaterialTheme.colors.divider,
                    modifier = Modifier.testTag("ErrorDivider"),
                )
            }

            // Main content area
            if (!medsViewState.isLoadingMeds) {
                // Built only while isLoadingMeds is false. During that load, only the app bar, any
                // error and the overlay are composed. Content padding of 24.dp applies around
                // every item in the list.
                LazyColumn(
                    contentPadding = PaddingValues(24.dp),
                ) {
                    // The title is always shown. The subtitle is passed as null when absent, and
                    // the header receives it as nullable.
                    item {
                        HealthProfileHeader(
                            Modifier.padding(bottom = 10.dp),
                            viewState.title.getValue(),
                            viewState.subtitle?.getValue(),
                        )
                    }
                    // Called inside the list's content scope, so its entries sit between the
                    // header item and the search item. Selection is driven by
                    // selectedMedicationIds from the meds state, and taps go straight to
                    // toggleMedicationSelectedState.
                    healthProfileMedicationGroups(
                        medicationGroups = medsViewState.medicationGroups,
                        selectedMedicationIds = medsViewState.selectedMedicationIds,
                        toggleMedicationSelectedState = toggleMedicationSelectedState,
                        validationError = medsViewState.validationError,
                    )
                    item {
                        // This when handles each MedSearchComponentState value. INVISIBLE emits
                        // nothing, so the item takes no visible space. COLLAPSED shows a tappable
                        // link. EXPANDED shows the injected search component.
                        when (viewState.medSearchComponentState) {
                            MedSearchComponentState.INVISIBLE -> {}

                            MedSearchComponentState.COLLAPSED -> {
                                // Tapping only invokes openMedicationSearchComponent. The link
                                // stays on screen until the view state reports a different
                                // medSearchComponentState.
                                Text(
                                    text = stringResource(
                                        id = R.string.add_other_medications_cta,
                                    ),
                                    modifier = Modifier
                                        .padding(top = 32.dp)
                                        .clickable { openMedicationSearchComponent() },
                                    color = CapsuleColorPalette.green60,
                                )
                            }

                            MedSearchComponentState.EXPANDED -> {
                                // This keeps the same 32.dp gap above the search component that
                                // the collapsed link gets from its top padding.
                                VerticalSpacer(32.dp)
                                medicationSearchComponent()
                            }
                        }
                    }

                    item {
                        // Labels are passed through as nullable. Missing actions are replaced with
                        // empty lambdas, so a button whose action is null does nothing when
                        // clicked.
                        HealthProfileCTASection(
                            primaryCTALabel = viewState.primaryButtonLabel?.getValue(),
                            onPrimaryCTAClicked = viewState.primaryButtonAction ?: {},
                            secondaryCTALabel = viewState.secondaryButtonLabel?.getValue(),
                            onSecondaryCTAClicked = viewState.secondaryButtonAction ?: {},
                            infoCTALabel = viewState.infoButtonLabel?.getValue(),
                            onInfoCTAClicked = viewState.infoButtonAction ?: {},
                        )
                    }
                }
            }
        }

        // The overlay covers the screen for either flag. While only isSaveProfileLoading is true,
        // the list is still composed underneath, because only isLoadingMeds removes it.
        if (medsViewState.isLoadingMeds || medsViewState.isSaveProfileLoading) {
            LoadingScreen()
        }
    }
}

/**
 * Preview with a single group and its one medication selected. All three CTA labels are null, and
 * the search entry is INVISIBLE, so only the header and the group render in the list.
 */
@Preview(showBackground = true)
@Composable
private fun VerifyMedicationOnlyCapsuleMedsContentPreview() {
    CapsuleTheme {
        val medication = HealthProfileMedication(
            id = "1",
            patientMedicationId = null,
            externalId = null,
            gcn = null,
            primaryName = "Medication 1",
            strength = null,
            dosageFormLabel = null,
            lastFillDate = null,
            isFilledByCapsule = false,
            hiclSequence = null,
            eligibility = HealthProfileMedicationEligibility(
                isDoctorRequiredForTransfer = false,
                isEligibleForTransfer = true,
            ),
            pharmacy = null,
            prescriber = null,
        )
        // Arguments are positional. The three trailing lambdas map in order to
        // toggleMedicationSelectedState, openMedicationSearchComponent and
        // medicationSearchComponent, and all of them are no-ops here.
        HealthProfileVerifyMedsMainContent(
            HealthProfileVerifyMedsMainViewState(
                title = "Verify your medications".asResString(),
                subtitle = "Title".asResString(),
                primaryButtonLabel = null,
                primaryButtonAction = null,
                secondaryButtonLabel = null,
                secondaryButtonAction = null,
                infoButtonLabel = null,
                infoButtonAction = {},
                medSearchComponentState = MedSearchComponentState.INVISIBLE,
                searchInputLabel = null,
            ),
            HealthProfileMedsViewState(
                isLoadingMeds = false,
                medicationGroups = persistentListOf(
                    HealthProfileMedicationGroup(
                        headerName = "CAPSULE",
                        medications = persistentListOf(medication),
                    ),
                ),
                selectedMedicationIds = persistentSetOf(medication.id),
                validationError = null,
                errorDisplayModel = null,
                isSaveProfileLoading = false,
            ),
            {},
            {},
            {},
        )
    }
}

/**
 * Preview where all three CTA labels and actions are set, so the CTA section receives non-null
 * values for every button.
 */
@Preview(showBackground = true)
@Composable
private fun VerifyMedicationContentPreview() {
    // Two groups with different sources. Both IDs are in selectedMedicationIds, so both
    // medications show as selected.
    CapsuleTheme {
        // The only differences from medication2 are the id, the name and isFilledByCapsule set to
        // false.
        val medication1 = HealthProfileMedication(
            id = "1",
            patientMedicationId = null,
            externalId = null,
            gcn = null,
            primaryName = "Medication 1",
            strength = null,
            dosageFormLabel = null,
            lastFillDate = null,
            isFilledByCapsule = false,
            hiclSequence = null,
            eligibility = HealthProfileMedicationEligibility(
                isDoctorRequiredForTransfer = false,
                isEligibleForTransfer = true,
            ),
            pharmacy = null,
            prescriber = null,
        )
        // isFilledByCapsule is true here, and this medication is placed under the CAPSULE header
        // below.
        val medication2 = HealthProfileMedication(
            id = "2",
            patientMedicationId = null,
            externalId = null,
            gcn = null,
            primaryName = "Medication 2",
            strength = null,
            dosageFormLabel = null,
            lastFillDate = null,
            isFilledByCapsule = true,
            hiclSequence = null,
            eligibility = HealthProfileMedicationEligibility(
                isDoctorRequiredForTransfer = false,
                isEligibleForTransfer = true,
            ),
            pharmacy = null,
            prescriber = null,
        )
        // Groups render in list order, so the CAPSULE group appears above the imported group even
        // though medication1 is declared first.
        HealthProfileVerifyMedsMainContent(
            HealthProfileVerifyMedsMainViewState(
                title = "Verify your medications".asResString(),
                subtitle = "Title".asResString(),
                primaryButtonLabel = "Continue".asResString(),
                primaryButtonAction = {},
                secondaryButtonLabel = "or import medications".asResString(),
                secondaryButtonAction = {},
                infoButtonLabel = "Can't check information?".asResString(),
                infoButtonAction = {},
                medSearchComponentState = MedSearchComponentState.INVISIBLE,
                searchInputLabel = null,
            ),
            HealthProfileMedsViewState(
                isLoadingMeds = false,
                medicationGroups = persistentListOf(
                    HealthProfileMedicationGroup(
                        headerName = "CAPSULE",
                        medications = persistentListOf(medication2),
                    ),
                    HealthProfileMedicationGroup(
                        headerName = "IMPORTED FROM YOUR MEDICAL RECORD",
                        medications = persistentListOf(medication1),
                    ),
                ),
                selectedMedicationIds = persistentSetOf(medication1.id, medication2.id),
                validationError = null,
                errorDisplayModel = null,
                isSaveProfileLoading = false,
            ),
            {},
            {},
            {},
        )
    }
}
