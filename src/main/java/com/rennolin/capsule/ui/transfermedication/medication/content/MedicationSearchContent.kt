/*
 * Renders the medication search step of the transfer flow in Compose: a stateful entry point reads
 * a search view model's view state and passes each field and callback to a stateless overload. The
 * stateless overload builds a scrolling list: any caller-supplied header items, then a title
 * block, an optional "transfer all medications" checkbox and the search section. Below the list
 * sits a full-width primary button, and a loading overlay can cover everything. User actions flow
 * back up only through the callbacks, which the stateful overload binds to view model methods. A
 * preview drives the stateless overload with fixed sample data.
 */
package com.rennolin.capsule.ui.transfermedication.medication.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButton
import com.rennolin.capsule.ui.core.LoadingScreen
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.transfermedication.medication.BaseMedicationSearchViewModel
import com.rennolin.capsule.ui.transfermedication.pharmacy.utils.TransferFormOrigin
import com.module.analytic.analytics.AnalyticsTracker
import com.module.api.data.utils.utils.UIText
import com.module.api.data.utils.utils.VerticalSpacer
import com.module.api.data.utils.utils.getValue
import com.module.api.data.utils.utils.toUIText
import com.module.core.models.Medication

/**
 * Stateful entry point: every new view state emission recomposes this function and redraws the
 * layout. Callbacks route to view model methods such as updateSearchQuery, removeMedication,
 * medicationSelected and nextClicked. analyticsTracker and origin do not come from the view state;
 * they are passed straight through from the caller.
 */
@Composable
fun MedicationSearchContent(
    viewModel: BaseMedicationSearchViewModel,
    listHeader: (LazyListScope.() -> Unit)? = null,
    analyticsTracker: AnalyticsTracker? = null,
    origin: TransferFormOrigin? = null
) {
    // The delegated collectAsState subscribes to the view state flow, so reading state's fields
    // here ties recomposition to each emission.
    val state by viewModel.viewState.collectAsState()

    MedicationSearchContent(
        isLoading = state.isLoading,
        isSearchLoading = state.isSearchLoading,
        listHeader = listHeader,
        headerText = state.headerText,
        errorDisplayModel = state.errorDisplayModel,
        showTransferAllMedications = state.showTransferAllMedications,
        allTransfersSelected = state.transferAllMedications,
        onAllTransfersStateChanged = { viewModel.toggleTransferAllMedications(it) },
        medicationName = state.searchQuery,
        medicationNameError = state.searchQueryError,
        onMedicationNameChanged = viewModel::updateSearchQuery,
        selectedMedications = state.selectedMedications,
        onSelectedMedicationRemoved = viewModel::removeMedication,
        controlledMedications = state.controlledMedications,
        medicationsResults = state.searchResults,
        onMedicationResultSelected = viewModel::medicationSelected,
        isSubmitEnabled = state.nextEnabled,
        onSubmit = viewModel::nextClicked,
        analyticsTracker = analyticsTracker,
        origin = origin
    )
}

/**
 * Stateless overload taking plain values and lambdas, so it can be rendered without a view model,
 * as the preview below does. The two overloads are told apart only by their parameter lists.
 */
@Composable
internal fun MedicationSearchContent(
    isLoading: Boolean,
    isSearchLoading: Boolean,
    listHeader: (LazyListScope.() -> Unit)? = null,
    headerText: UIText,
    errorDisplayModel: ErrorDisplayModel?,
    showTransferAllMedications: Boolean,
    allTransfersSelected: Boolean,
    onAllTransfersStateChanged: (Boolean) -> Unit,
    medicationName: String?,
    medicationNameError: UIText?,
    onMedicationNameChanged: (String) -> Unit,
    selectedMedications: List<Medication>,
    onSelectedMedicationRemoved: (Medication) -> Unit,
    controlledMedications: List<Medication>,
    medicationsResults: List<Medication>,
    onMedicationResultSelected: (Medication) -> Unit,
    isSubmitEnabled: Boolean,
    onSubmit: () -> Unit,
    analyticsTracker: AnalyticsTracker? = null,
    origin: TransferFormOrigin? = null
) {
    // Remembered across recompositions, so the list keeps its scroll position when search results
    // or selections change.
    val scrollState = rememberLazyListState()
    // A Box is used so that the LoadingScreen added last is drawn above the Column; later children
    // in a Box draw on top of earlier ones.
    Box(
        modifier = Modifier.fillMaxSize().background(Color.White),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives the list only the height left after the spacer and button, so the
            // button stays visible at the bottom instead of being pushed off screen by a long
            // list.
            LazyColumn(
                state = scrollState,
                modifier = Modifier.weight(1f)
            ) {
                // Runs the caller's lambda in this LazyListScope, so any items it adds appear
                // before the title block; when listHeader is null nothing is added.
                listHeader?.invoke(this)

                // The title block is a single lazy item with 32dp of bottom padding separating it
                // from the checkbox or the search section.
                item {
                    MedicationSearchHeader(
                        modifier = Modifier.padding(
                            bottom = 32.dp
                        ),
                        headerText = headerText
                    )
                }

                // The checkbox item exists only when showTransferAllMedications is true; its
                // checked state is allTransfersSelected, and toggles go to
                // onAllTransfersStateChanged.
                if (showTransferAllMedications) {
                    item {
                        TransferAllMedicationsCheckBox(
                            modifier = Modifier.padding(bottom = 24.dp),
                            selected = allTransfersSelected,
                            onChanged = onAllTransfersStateChanged,
                        )
                    }
                }

                // The search list is hidden while all medications are selected for transfer
                if (!showTransferAllMedications || !allTransfersSelected) {
                    // allTransfersSelected only hides the search list while the checkbox is shown.
                    // If showTransferAllMedications is false, the list appears even when
                    // allTransfersSelected is true.
                    this.medicationSearchLazyListComponent(
                        isLoading = isSearchLoading,
                        query = medicationName.orEmpty(),
                        queryError = medicationNameError,
                        onQueryChanged = onMedicationNameChanged,
                        medicationsResults = medicationsResults,
                        onMedicationResultSelected = onMedicationResultSelected,
                        selectedMedications = selectedMedications,
                        onSelectedMedicationRemoved = onSelectedMedicationRemoved,
                        controlledMedications = controlledMedications,
                        origin = origin,
                        analyticsTracker = analyticsTracker,
                        errorDisplayModel = errorDisplayModel
                    )
                }
            }

            // Fixed 24dp gap between the bottom of the weighted list and the submit button.
            VerticalSpacer(height = 24.dp)

            // Only LOGGED_IN_USER gets the submit label. ONBOARDING, a null origin (the default)
            // and any other value all get the continue label. For example, the default call with
            // origin = null shows continue_button.
            val buttonLabel = when (origin) {
                TransferFormOrigin.LOGGED_IN_USER -> stringResource(R.string.submit)
                TransferFormOrigin.ONBOARDING -> stringResource(R.string.continue_button)
                else -> stringResource(R.string.continue_button)
            }

            // The button is disabled while isSubmitEnabled is false; in the stateful path that
            // flag is the view state's nextEnabled and the click calls nextClicked.
            CapsulePrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onSubmit,
                text = buttonLabel,
                enabled = isSubmitEnabled
            )
        }

        // The screen-wide isLoading overlay is separate from isSearchLoading, which only goes to
        // the search section. Both can be true at once.
        if (isLoading) LoadingScreen()
    }
}

/**
 * Title block: the UIText header is resolved through getValue, and below it sits a fixed subtitle
 * string resource. Both use the theme's primary color.
 */
@Composable
private fun MedicationSearchHeader(
    modifier: Modifier = Modifier,
    headerText: UIText
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 20dp of top padding on the title adds space above the heading2 text, after any
        // caller-supplied header items.
        Text(
            text = headerText.getValue(),
            modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
            color = MaterialTheme.colors.primary,
            textAlign = TextAlign.Start,
            style = CapsuleTypography.heading2
        )

        // 12dp vertical gap between the title and the subtitle.
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.transfer_find_medication_subtitle),
            Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.primary,
            style = CapsuleTypography.body
        )
    }
}

/**
 * Preview of the stateless overload with one eligible search result, the checkbox hidden and no
 * selections. With origin ONBOARDING, the button shows the continue label.
 */
@Preview
@Composable
private fun MedicationSearchContentPreview() {
    CapsuleTheme {
        MedicationSearchContent(
            isLoading = false,
            isSearchLoading = false,
            headerText = "Select Medications to Transfer".toUIText(R.string.transfer_find_medication_from_pharmacy),
            errorDisplayModel = null,
            showTransferAllMedications = false,
            allTransfersSelected = false,
            onAllTransfersStateChanged = {},
            medicationName = "Medication Name",
            medicationNameError = null,
            onMedicationNameChanged = {},
            selectedMedications = emptyList(),
            onSelectedMedicationRemoved = {},
            controlledMedications = emptyList(),
            medicationsResults = listOf(
                Medication(
                    primaryName = "Medication Name",
                    hiclSeqno = null,
                    controlSchedule = null,
                    eligibleForTransfer = true,
                    doctorRequiredForTransfer = false
                )
            ),
            onMedicationResultSelected = {},
            isSubmitEnabled = true,
            onSubmit = {},
            analyticsTracker = null,
            origin = TransferFormOrigin.ONBOARDING
        )
    }
}
