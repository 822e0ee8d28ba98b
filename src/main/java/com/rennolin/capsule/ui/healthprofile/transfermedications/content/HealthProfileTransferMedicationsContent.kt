/*
 * Draws the health-profile screen where the user picks which medications to move to this pharmacy.
 * The first overload collects the view model's state and passes it, along with references to the
 * view model's event methods, to the second, stateless overload. The stateless overload builds an
 * app bar, an optional error banner and one scrolling list of sections, then stacks a loading
 * overlay and a toast on top inside a Box. Only transferable medications can be selected: a
 * private LazyListScope extension reads selection from the view state and reports taps back
 * through callbacks. Every medication section is added only when its list is non-empty.
 */
package com.rennolin.capsule.ui.healthprofile.transfermedications.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.divider
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.rennolin.capsule.ui.core.LoadingScreen
import com.rennolin.capsule.ui.error.ErrorView
import com.rennolin.capsule.ui.healthprofile.shared.content.CapsuleCheckBox
import com.rennolin.capsule.ui.healthprofile.shared.content.HealthProfileAppBar
import com.rennolin.capsule.ui.healthprofile.shared.content.HealthProfileCTASection
import com.rennolin.capsule.ui.healthprofile.shared.content.HealthProfileMedicationCard
import com.rennolin.capsule.ui.healthprofile.shared.content.HealthProfileToast
import com.rennolin.capsule.ui.healthprofile.transfermedications.HealthProfileTransferMedicationViewState
import com.rennolin.capsule.ui.healthprofile.transfermedications.HealthProfileTransferMedicationsViewModel
import com.module.api.data.utils.utils.HorizontalSpacer
import com.module.api.data.utils.utils.VerticalSpacer
import com.module.api.data.utils.utils.getValue
import com.module.core.models.healthprofile.HealthProfileMedication

/**
 * Stateful entry point that connects the view model to the stateless layout below. Each user event
 * goes to the view model as a method reference, so this overload holds no UI state of its own.
 */
@Composable
fun HealthProfileTransferMedicationsContent(viewModel: HealthProfileTransferMedicationsViewModel, onBackPressed: () -> Unit) {
    // Because this is delegated with by, each new state the view model emits recomposes the screen
    // with the latest value.
    val viewState by viewModel.viewState.collectAsState()
    HealthProfileTransferMedicationsContent(
        viewState,
        onBackPressed,
        viewModel::toggleSelectAll,
        viewModel::toggleMedicationSelectedState,
        viewModel::onSubmit,
        viewModel::onSkip
    )
}

/**
 * Stateless overload that depends only on its arguments, so it can be driven without a view model.
 * Every user action leaves through one of the lambda parameters.
 */
@Composable
fun HealthProfileTransferMedicationsContent(
    viewState: HealthProfileTransferMedicationViewState,
    onBackPressed: () -> Unit,
    toggleSelectAll: () -> Unit,
    toggleMedicationSelectedState: (HealthProfileMedication) -> Unit,
    onSubmitCTAClicked: () -> Unit,
    onSkipCTAClicked: () -> Unit
) {
    // A Box is used so children declared later, the loading overlay and the toast, draw over the
    // Column. Moving them before the Column would put them underneath it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {

        Column {
            HealthProfileAppBar(onBackPressed)

            // The banner and its tagged divider appear only while errorDisplayModel is non-null;
            // they sit above the list and do not scroll with it.
            viewState.errorDisplayModel?.let {
                ErrorView(it)

                Divider(
                    modifier = Modifier.testTag("ErrorDivider"),
                    color = MaterialTheme.colors.divider
                )
            }

            // All sections share one lazy list, so the header, medication groups and buttons
            // scroll together inside 24dp of content padding.
            LazyColumn(
                contentPadding = PaddingValues(24.dp),
                modifier = Modifier.fillMaxWidth(),
            ) {
                item {
                    Column {
                        Text(
                            text = stringResource(R.string.who_do_you_fill_these_medications_with),
                            color = CapsuleColorPalette.magenta60,
                            fontWeight = FontWeight.SemiBold,
                            modifier = Modifier.padding(vertical = 16.dp),
                        )
                    }
                }

                // Skipping an empty list also drops the select-all row and the validation message,
                // since both are emitted by this section.
                if (viewState.allTransferableMeds.isNotEmpty()) {
                    transferableMedsSection(viewState, toggleSelectAll, toggleMedicationSelectedState)
                }

                // Separator only when transferable meds are followed by at least one other section
                if (viewState.allTransferableMeds.isNotEmpty() &&
                    (viewState.allControlledMeds.isNotEmpty() ||
                        viewState.allCapsuleFilledMeds.isNotEmpty() ||
                        viewState.allUnavailableMeds.isNotEmpty())
                ) {
                    item {
                        Column(modifier = Modifier.padding(top = 4.dp)) {
                            Divider(color = MaterialTheme.colors.divider, thickness = 1.dp, modifier = Modifier.padding(vertical = 24.dp))
                            Text(
                                text = stringResource(R.string.other_potential_medications_to_transfer),
                                color = CapsuleColorPalette.magenta60,
                                fontWeight = FontWeight.SemiBold,
                                modifier = Modifier.padding(bottom = 16.dp)
                            )
                        }
                    }
                }

                // Controlled medications get a footer explaining the doctor requirement. The other
                // two groups pass no footer and no callbacks, so none of these groups can be
                // selected here.
                if (viewState.allControlledMeds.isNotEmpty()) {
                    item {
                        // The spacer sits inside the same item as its section, so the 32dp gap
                        // exists only when the section does.
                        VerticalSpacer(32.dp)
                        HealthProfileUnavailableMedicationsSection(
                            header = stringResource(R.string.ask_your_doctor_to_send_these_meds),
                            medications = viewState.allControlledMeds,
                            footer = stringResource(R.string.doctor_requirement_for_controlled_meds)
                        )
                    }
                }

                if (viewState.allCapsuleFilledMeds.isNotEmpty()) {
                    item {
                        VerticalSpacer(32.dp)
                        HealthProfileUnavailableMedicationsSection(
                            header = stringResource(R.string.meds_filled_by_capsule),
                            medications = viewState.allCapsuleFilledMeds
                        )
                    }
                }

                if (viewState.allUnavailableMeds.isNotEmpty()) {
                    item {
                        VerticalSpacer(32.dp)
                        HealthProfileUnavailableMedicationsSection(
                            header = stringResource(R.string.these_meds_are_unavailable),
                            medications = viewState.allUnavailableMeds
                        )
                    }
                }

                // The action buttons are always the last item. They appear even when every
                // medication list is empty, leaving just the question header and the buttons.
                item {
                    VerticalSpacer(32.dp)
                    HealthProfileCTASection(
                        primaryCTALabel = stringResource(R.string.move_to_capsule),
                        onPrimaryCTAClicked = onSubmitCTAClicked,
                        secondaryCTALabel = stringResource(R.string.i_will_use_multiple_pharmacies),
                        onSecondaryCTAClicked = onSkipCTAClicked
                    )
                }
            }
        }

        // The overlay covers the content while loading, but the list stays composed beneath it, so
        // scroll position survives the loading state.
        if (viewState.isLoading) {
            LoadingScreen()
        }

        // Composed on every pass with no visibility argument here, always with the same check icon
        // and the updated-profile message.
        HealthProfileToast(
            leadingIcon = Icons.Default.CheckCircle,
            text = stringResource(R.string.health_profile_updated)
        )
    }
}

@Preview
@Composable
fun HealthProfileTransferMedicationContentPreview() {
    CapsuleTheme {

    }
}

/**
 * Emits the selectable part of the list: a select-all row, one card per transferable medication
 * and an optional validation message. Selection state is only read from viewState; changes go out
 * through the two callbacks.
 */
private fun LazyListScope.transferableMedsSection(
    viewState: HealthProfileTransferMedicationViewState,
    toggleSelectAll: () -> Unit,
    toggleMedicationSelectedState: (HealthProfileMedication) -> Unit
) {
    item {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label and the checkbox both follow areAllMedsSelected. For example, when it is
            // true the row reads unselect_all and the box is checked.
            val areAllMedsSelected = viewState.areAllMedsSelected
            val selectAllResource =
                if (areAllMedsSelected) R.string.unselect_all else R.string.select_all
            Text(text = stringResource(id = selectAllResource), color = CapsuleColorPalette.blue50)

            HorizontalSpacer(width = 8.dp)
            CapsuleCheckBox(
                checked = areAllMedsSelected,
                onCheckedChange = { toggleSelectAll() }
            )
        }
        VerticalSpacer(8.dp)
    }

    // Cards appear in the order of allTransferableMeds, and each tap sends that card's medication
    // to the toggle callback.
    items(viewState.allTransferableMeds) { currentMed ->
        val hasValidationError = viewState.validationError != null
        // Selection is matched by id. If two medications share an id, both cards show the same
        // selected state.
        val isMedicationSelected = viewState.selectedMedicationIds.contains(currentMed.id)

        HealthProfileMedicationCard(
            modifier = Modifier.padding(vertical = 6.dp),
            medication = currentMed,
            onClick = { toggleMedicationSelectedState(currentMed) },
            hasError = hasValidationError,
            isSelected = isMedicationSelected
        )
    }

    // The message is a separate item after the last card and appears only while validationError is
    // non-null; getValue turns it into the displayed text.
    viewState.validationError?.let {
        item {
            Text(
                text = it.getValue(),
                modifier = Modifier.padding(vertical = 6.dp),
                color = MaterialTheme.colors.error,
                style = CapsuleTypography.small
            )
        }
    }
}
