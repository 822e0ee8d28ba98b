/*
 * Renders the screen where a user searches for and enters medications for a health profile. The
 * stateful overload collects two view-model flows, builds the search component, and passes
 * everything to the stateless overload. The stateless overload draws an app bar, an optional error
 * banner, a scrolling list of header, search field and action buttons, and a loading overlay while
 * the profile is being saved. Because the stateless overload never touches the view model, the
 * previews can feed it fixed states and a placeholder search component.
 */
package com.rennolin.capsule.ui.healthprofile.verifymedications.searchmedications.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.divider
import com.rennolin.capsule.ui.core.LoadingScreen
import com.rennolin.capsule.ui.error.ErrorView
import com.rennolin.capsule.ui.healthprofile.shared.content.HealthProfileAppBar
import com.rennolin.capsule.ui.healthprofile.shared.content.HealthProfileCTASection
import com.rennolin.capsule.ui.healthprofile.shared.content.HealthProfileHeader
import com.rennolin.capsule.ui.healthprofile.shared.healthprofilemeds.HealthProfileMedsViewState
import com.rennolin.capsule.ui.healthprofile.shared.search.HealthProfileMedicationSearchComponent
import com.rennolin.capsule.ui.healthprofile.verifymedications.searchmedications.HealthProfileSearchMedsViewModel
import com.rennolin.capsule.ui.healthprofile.verifymedications.searchmedications.HealthProfileSearchMedsViewState
import com.module.api.data.utils.utils.VerticalSpacer
import com.module.api.data.utils.utils.asTextDisplayModel
import com.module.api.data.utils.utils.getValue

@Composable
fun HealthProfileSearchMedsContent(
    viewModel: HealthProfileSearchMedsViewModel,
    onBackPressed: () -> Unit,
) {
    // Each collectAsState starts from the flow's current value and triggers recomposition when
    // that flow emits, so screen text and the meds save/error state update independently.
    val viewState by viewModel.viewState.collectAsState()
    val medsState by viewModel.medsViewState.collectAsState()

    // The search component is wrapped in a lambda so the stateless overload needs no view model.
    // When searchInputLabel is null, the label falls back to an empty string.
    val medicationSearchComponent: (@Composable () -> Unit) = {
        HealthProfileMedicationSearchComponent(
            viewModel = viewModel,
            label = viewState.searchInputLabel?.getValue().orEmpty()
        )
    }

    // onSubmit and onDismiss are passed as method references, so button taps go straight to the
    // view model.
    HealthProfileSearchMedsContent(
        viewState = viewState,
        medsViewState = medsState,
        medicationSearchComponent = medicationSearchComponent,
        onBackPressed = onBackPressed,
        onSubmit = viewModel::onSubmit,
        onDismiss = viewModel::onDismiss,
    )
}

@Composable
fun HealthProfileSearchMedsContent(
    viewState: HealthProfileSearchMedsViewState,
    medsViewState: HealthProfileMedsViewState,
    medicationSearchComponent: (@Composable () -> Unit),
    onBackPressed: () -> Unit,
    onSubmit: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Box stacks its children in order, which lets the LoadingScreen drawn after the Column cover
    // it completely.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When the screen cannot pop, null is passed instead of the back callback.
            HealthProfileAppBar(onBackPressed = if (viewState.canPop) onBackPressed else null)

            // The error view and its divider appear only when errorDisplayModel is non-null. They
            // sit outside the LazyColumn, so they stay fixed above the scrolling content.
            medsViewState.errorDisplayModel?.let { errorDisplayModel ->
                ErrorView(errorDisplayModel = errorDisplayModel)
                Divider(
                    color = MaterialTheme.colors.divider,
                    modifier = Modifier.testTag("ErrorDivider")
                )
            }

            // The 24.dp padding applies on every side of the list content, not to the list's own
            // bounds.
            LazyColumn(
                contentPadding = PaddingValues(24.dp)
            ) {
                item {
                    // The title is required, but the subtitle may be null.
                    HealthProfileHeader(
                        modifier = Modifier.padding(bottom = 10.dp),
                        title = viewState.title.getValue(),
                        subtitle = viewState.subtitle?.getValue()
                    )
                }

                item {
                    // The spacer shares an item with the search component, so they scroll as one
                    // unit. Together with the header's 10.dp bottom padding, this leaves 42.dp
                    // between the header and the search field.
                    VerticalSpacer(32.dp)
                    medicationSearchComponent()
                }

                item {
                    // Either button label may be null, and the CTA section receives it unchanged.
                    HealthProfileCTASection(
                        primaryCTALabel = viewState.submitButtonLabel?.getValue(),
                        onPrimaryCTAClicked = onSubmit,
                        secondaryCTALabel = viewState.dismissButtonLabel?.getValue(),
                        onSecondaryCTAClicked = onDismiss,
                    )
                }
            }
        }
        // Because it is drawn last in the Box, the overlay sits above the app bar, any error and
        // the list for as long as the profile save is loading.
        if (medsViewState.isSaveProfileLoading) {
            LoadingScreen()
        }
    }
}

@Preview
@Composable
private fun HealthProfileSearchMedsContentPreview() {
    CapsuleTheme {
        // This preview shows the plainest state: no subtitle, no error, no loading, and a screen
        // that cannot pop.
        HealthProfileSearchMedsContent(
            viewState = HealthProfileSearchMedsViewState(
                submitButtonLabel = "Submit Label".asTextDisplayModel(),
                dismissButtonLabel = "Dismiss Label".asTextDisplayModel(),
                title = "ENTER OTHER MEDS".asTextDisplayModel(),
                canPop = false
            ),
            medsViewState = HealthProfileMedsViewState(
                isSaveProfileLoading = false,
            ),
            medicationSearchComponent = {
                Box {
                    // Placeholder text stands in for the real search component, which would need a
                    // view model.
                    Text(text = "Some text component")
                }
            },
            onBackPressed = { },
            onSubmit = { },
            onDismiss = { },
        )
    }
}

/**
 * This preview adds a subtitle, unlike the first.
 */
@Preview
@Composable
private fun HealthProfileSearchMedsOnlyCapsuleMedsContentPreview() {
    CapsuleTheme {
        HealthProfileSearchMedsContent(
            viewState = HealthProfileSearchMedsViewState(
                submitButtonLabel = "Submit Label".asTextDisplayModel(),
                dismissButtonLabel = "Dismiss Label".asTextDisplayModel(),
                title = "ENTER YOUR MEDICATIONS".asTextDisplayModel(),
                subtitle = "Enter up to 6 medications".asTextDisplayModel(),
                canPop = false,
            ),
            medsViewState = HealthProfileMedsViewState(
                isSaveProfileLoading = false,
            ),
            medicationSearchComponent = {
                Box {
                    Text(text = "Some text component")
                }
            },
            onBackPressed = { },
            onSubmit = { },
            onDismiss = { },
        )
    }
}
