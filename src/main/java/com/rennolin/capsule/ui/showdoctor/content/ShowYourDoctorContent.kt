/*
 * Renders the Show Your Doctor screen with Jetpack Compose. A stateful overload collects the view
 * model's state and forwards its loading, facility and error fields, plus the view model's tooltip
 * handler, to a stateless overload, which the preview also calls directly. The stateless overload
 * layers a divider, two decorative pill images, a scrollable column of content and an optional
 * loading overlay inside a constrained box. Null inputs simply omit their pieces: the error view,
 * the facility card and the share button.
 */
package com.rennolin.capsule.ui.showdoctor.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.divider
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.buttons.ButtonSize
import com.rennolin.capsule.design.system.components.buttons.CapsuleOutlinedButton
import com.rennolin.capsule.design.system.components.buttons.CapsuleTooltipInfoButton
import com.rennolin.capsule.ui.core.LoadingScreen
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.error.ErrorView
import com.rennolin.capsule.ui.showdoctor.ShowYourDoctorFragment
import com.rennolin.capsule.ui.showdoctor.ShowYourDoctorViewModel
import com.module.api.data.utils.utils.VerticalSpacer
import com.module.core.models.Facility

/**
 * Fraction of the box's maximum height used as the vertical offset of the left pill image; for
 * example, 0.8 of a 640dp box puts it 512dp down.
 */
private const val LEFT_BG_ICON_Y_POSITIONING = 0.8
/**
 * Fraction of the box's maximum height used as the vertical offset of the right pill image; for
 * example, 0.1 of a 640dp box gives a 64dp offset.
 */
private const val RIGHT_BG_ICON_Y_POSITIONING = 0.1

/**
 * Content of the Show Your Doctor flow.
 *
 * @param viewModel instance of [ShowYourDoctorViewModel]
 * @param onShareClicked callback for the share button; the button is hidden when null
 */
@Composable
fun ShowYourDoctorContent(
    viewModel: ShowYourDoctorViewModel,
    onShareClicked: (() -> Unit)? = null
) {
    // collectAsState recomposes this function whenever the view model emits a new state, so the
    // stateless overload below always receives the latest snapshot.
    val state by viewModel.viewState.collectAsState()
    // Only the share callback comes from the caller rather than the view model, so a screen
    // without sharing can pass null and hide the button.
    ShowYourDoctorContent(
        isLoading = state.isLoading,
        facility = state.facility,
        errorState = state.errorState,
        onTooltipClicked = viewModel::onTooltipClicked,
        onShareClicked = onShareClicked
    )
}

/**
 * Content of the ShowYourDoctor fragment.
 * @param isLoading - Loading state, rendered as overlay.
 * @param facility - The facility to display in the UI.
 * @param errorState - When set, an error view is shown above the facility card
 * @param onTooltipClicked - callback when the tooltip button is clicked
 * @param onShareClicked - callback for the share button
 * (when not null, this value controls the share button's visibility)
 */
@Composable
fun ShowYourDoctorContent(
    isLoading: Boolean,
    facility: Facility?,
    errorState: ErrorDisplayModel?,
    onTooltipClicked: () -> Unit,
    onShareClicked: (() -> Unit)?
) {
    // BoxWithConstraints exposes maxWidth and maxHeight, which BackgroundImages needs to place its
    // icons relative to the available space.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(ShowYourDoctorFragment.backgroundColor)
    ) {
        Divider()
        // Children of a box draw in declaration order, so these images sit behind the column
        // declared after them.
        BackgroundImages(this)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                stringResource(id = R.string.show_your_doctor_header),
                style = MaterialTheme.typography.h1.copy(
                    color = CapsuleColorPalette.blue50
                )
            )
            VerticalSpacer(24.dp)
            Text(
                stringResource(id = R.string.show_your_doctor_sub_header),
                style = MaterialTheme.typography.body1.copy(
                    color = CapsuleColorPalette.blue50
                )
            )
            VerticalSpacer(24.dp)
            // When there is an error, the divider separates the error view from the facility card
            // that may follow it.
            errorState?.also {
                ErrorView(errorState)
                Divider(color = MaterialTheme.colors.divider)
            }
            // A null facility shows no card, while the headers and tooltip button still render.
            facility?.also {
                ShowYourDoctorCard(it)
            }
            VerticalSpacer(24.dp)
            CapsuleTooltipInfoButton(
                textRes = R.string.show_your_doctor_availability_tooltip,
                onTap = onTooltipClicked
            )
            onShareClicked?.also {
                VerticalSpacer(48.dp)
                CapsuleOutlinedButton(
                    size = ButtonSize.MEDIUM,
                    onClick = it,
                    text = stringResource(id = R.string.share),
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
        // Declared last in the box so the loading screen draws above every other child.
        if (isLoading) {
            LoadingScreen()
        }
    }
}

/**
 * Places two fixed-width tinted or plain pill icons at positions derived from the box constraints,
 * and gives them no content description.
 */
@Composable
private fun BackgroundImages(boxScope: BoxWithConstraintsScope) {
    val imageModifier = 30.dp
    // The right icon's x offset is maxWidth minus its own width, so it is flush with the right
    // edge; for a 360dp box, x is 330dp.
    Image(
        painter = painterResource(id = R.drawable.ic_bg_pill_7),
        contentDescription = null,
        modifier = Modifier
            .width(imageModifier)
            .offset(
                x = boxScope.maxWidth - imageModifier,
                y = (RIGHT_BG_ICON_Y_POSITIONING.toFloat() * boxScope.maxHeight)
            ),
        contentScale = ContentScale.FillWidth,
        colorFilter = ColorFilter.tint(color = CapsuleColorPalette.brandYellow)
    )
    // The left icon stays at x 0 and drops to 0.8 of the height, putting it near the bottom-left
    // corner, and it has no tint.
    Image(
        painter = painterResource(id = R.drawable.ic_bg_pill_5),
        contentDescription = null,
        modifier = Modifier
            .width(imageModifier)
            .offset(
                x = 0.dp,
                y = (LEFT_BG_ICON_Y_POSITIONING.toFloat() * boxScope.maxHeight)
            ),
        contentScale = ContentScale.FillWidth
    )
}

/**
 * Previews the empty layout: no facility, no error, not loading, but with a non-null share
 * callback so the share button is visible.
 */
@Preview
@Composable
private fun ShowYourDoctorPreview() {
    CapsuleTheme {
        ShowYourDoctorContent(
            isLoading = false,
            facility = null,
            errorState = null,
            onTooltipClicked = {},
            onShareClicked = {}
        )
    }
}
