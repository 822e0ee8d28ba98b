/*
 * Renders the insurance list screen from an InsuranceListViewState by picking exactly one of four
 * states: loading, error, empty, or the list itself. The public entry composable forwards the
 * caller's click and reveal/hide callbacks into the private list composable, which stacks an
 * optional pending item, the active insurances with dividers, and an "add another" button. A
 * custom semantics key exposes the divider colour so tests can inspect it.
 */
package com.rennolin.capsule.ui.insurance.list.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.capsuleTypography
import com.rennolin.capsule.design.system.commonUI.theme.descriptionText
import com.rennolin.capsule.design.system.commonUI.theme.divider
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.rennolin.capsule.design.system.components.buttons.ButtonSize
import com.rennolin.capsule.design.system.components.buttons.CapsuleOutlinedButton
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.error.ErrorView
import com.rennolin.capsule.ui.insurance.list.InsuranceItemDisplayModel
import com.rennolin.capsule.ui.insurance.list.InsuranceListViewState
import com.rennolin.capsule.ui.insurance.list.PendingInsuranceItemDisplayModel
import com.module.core.models.ActiveInsurance

/**
 * Custom semantics key that carries a divider's colour in the semantics tree, so UI tests can
 * assert on it without reading pixels.
 */
val DivideColor = SemanticsPropertyKey<Color>("DivideColor")
/**
 * Extension property delegated to the key, so writing SemanticsDivideColor inside a semantics
 * block stores the value under DivideColor.
 */
var SemanticsPropertyReceiver.SemanticsDivideColor by DivideColor

@Composable
fun InsuranceListContent(
    addInsuranceClickListener: () -> Unit,
    removeInsuranceClickListener: (ActiveInsurance) -> Unit,
    viewState: InsuranceListViewState,
    onReveal: (InsuranceItemDisplayModel) -> Unit,
    onHide: (InsuranceItemDisplayModel) -> Unit,
    addAnotherInsuranceClickListener: () -> Unit
) {
    // Branch order sets priority: if isLoading and an error are both set, only the loading state
    // shows, and an empty flag is ignored while an error is shown.
    when {
        viewState.isLoading -> {
            ContentLoadingState()
        }
        // The comparison with true lets a null errorState or showError false fall through to the
        // empty and list checks.
        viewState.errorState?.showError == true -> {
            ErrorState(viewState.errorState)
        }
        viewState.isEmptyState -> {
            InsuranceEmptyState(addInsuranceClickListener)
        }
        else -> {
            InsuranceList(
                viewState,
                removeInsuranceClickListener,
                addAnotherInsuranceClickListener,
                onReveal,
                onHide
            )
        }
    }
}

@Composable
private fun ErrorState(model: ErrorDisplayModel) {
    // Fills the screen with the theme background and wraps the error view in a padded card, tagged
    // so tests can find it.
    Column(
        Modifier
            .fillMaxSize()
            .testTag("ErrorState")
            .background(MaterialTheme.colors.background)
    ) {
        Card(Modifier.padding(16.dp)) {
            ErrorView(model)
        }
    }
}

@Composable
private fun InsuranceList(
    state: InsuranceListViewState,
    removeInsuranceClickListener: (ActiveInsurance) -> Unit,
    addAnotherInsuranceClickListener: () -> Unit,
    onReveal: (InsuranceItemDisplayModel) -> Unit,
    onHide: (InsuranceItemDisplayModel) -> Unit
) {
    Column(
        modifier = Modifier
            .testTag("InsuranceList")
            .background(color = Color.White)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // Read once here because MaterialTheme.colors can only be read from composable code and
        // the semantics lambdas below are not composable.
        val divider = MaterialTheme.colors.divider
        state.pendingInsurance?.let { insurance ->
            PendingInsuranceListItem(insurance)
            // A divider follows the pending item only when active items come after it; otherwise
            // the closing divider below separates it from the button.
            if (state.activeInsurances.isNotEmpty()) {
                Divider(
                    modifier = Modifier
                        .semantics {
                            SemanticsDivideColor = divider
                        },
                    color = divider
                )
            }
        }
        // Each row gets its own lambdas that capture that row's model, so reveal and hide report
        // the item that was swiped or tapped.
        state.activeInsurances.forEachIndexed { index, insurance ->
            InsuranceListItem(
                insurance,
                removeInsuranceClickListener,
                { onReveal(insurance) },
                { onHide(insurance) }
            )

            // Dividers go only between rows: three items give two dividers here, after indices 0
            // and 1, and the closing divider follows the last.
            if (index != state.activeInsurances.lastIndex) {
                Divider(color = divider)
            }
        }
        // Closing divider is always drawn after the items and is tagged with its colour for tests.
        Divider(
            modifier = Modifier
                .semantics {
                    SemanticsDivideColor = divider
                },
            color = divider
        )
        Spacer(Modifier.weight(1f))
        Row(
            modifier = Modifier
                .testTag("OutlinedButton")
                .fillMaxWidth()
                .padding(start = 24.dp, bottom = 32.dp, top = 0.dp, end = 24.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // Full-width outlined button that forwards taps to the add-another callback; its row
            // is tagged for tests.
            CapsuleOutlinedButton(
                size = ButtonSize.MEDIUM,
                text = stringResource(id = R.string.add_another_insurance),
                onClick = { addAnotherInsuranceClickListener() },
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
    }
}

/**
 * Shows a submitted but not yet active insurance as an icon beside a label and its submission
 * text.
 */
@Composable
fun PendingInsuranceListItem(insurance: PendingInsuranceItemDisplayModel) {
    Row(
        modifier = Modifier.padding(24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null content description marks the icon as decorative, so accessibility services skip
        // it.
        Icon(
            painter = painterResource(id = R.drawable.ic_insurance),
            contentDescription = null,
            tint = MaterialTheme.colors.descriptionText
        )
        Column(
            modifier = Modifier
                .padding(start = 12.dp)
                .fillMaxWidth()
        ) {
            Text(
                text = stringResource(id = R.string.pending_insurance_label),
                color = CapsuleColorPalette.blue50,
                style = capsuleTypography.body1,
                modifier = Modifier
                    .padding(top = 8.dp)
            )

            // The prefix is a fixed English string rather than a resource, and submittedOn is
            // inserted through string interpolation as it is.
            Text(
                text = "SUBMITTED: ${insurance.submittedOn}",
                color = CapsuleColorPalette.grey50,
                style = CapsuleTypography.small,
                modifier = Modifier
                    .padding(top = 8.dp)
            )
        }
    }
}
