/*
 * Renders the onboarding screen that asks a yes/no transfer question, with a navigation row above
 * it, and passes every tap straight to callbacks from the caller. The composable keeps no state of
 * its own, so the caller decides what confirm, reject and back do and which step the row shows.
 * The preview places the screen inside the app theme with a sample step.
 */
package com.rennolin.capsule.ui.onboarding.transferintent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.buttons.ButtonSize
import com.rennolin.capsule.design.system.components.buttons.CapsuleButtonColors
import com.rennolin.capsule.design.system.components.buttons.CapsuleOutlinedButton
import com.rennolin.capsule.ui.onboarding.OnboardingNavigationRow
import com.rennolin.capsule.ui.theme.XLTextStyle
import com.module.api.data.utils.utils.VerticalSpacer
import com.module.core.models.Step

/**
 * Stateless: the three callbacks are invoked directly by the controls, and step is handed
 * unchanged to the navigation row, which therefore also receives null when the caller passes null.
 */
@Composable
fun TransferIntentContent(
    onConfirm: () -> Unit,
    onReject: () -> Unit,
    onBack: () -> Unit,
    step: Step?
) {
    // Padding comes before verticalScroll in the chain, so the padded margin stays fixed while the
    // content inside it scrolls when it is taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(id = R.dimen.onboarding_screen_padding))
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        OnboardingNavigationRow(
            onBackButtonClicked = onBack,
            step = step,
        )
        Text(
            text = stringResource(id = R.string.transfer_intent_title),
            color = MaterialTheme.colors.primary,
            style = XLTextStyle,
        )
        // The 48.dp gap separates the title from the answers, and the 12.dp gap below keeps the
        // two buttons close together as one choice.
        VerticalSpacer(height = 48.dp)
        // Both buttons use the same size and the same green60 outlined colors, so neither answer
        // stands out over the other.
        CapsuleOutlinedButton(
            size = ButtonSize.MEDIUM,
            onClick = onConfirm,
            text = stringResource(id = R.string.yes),
            colors = CapsuleButtonColors.outlinedButtonColors(
                contentColor = CapsuleColorPalette.green60
            )
        )
        VerticalSpacer(height = 12.dp)
        // The only difference from the confirm button is the label and that a tap calls onReject
        // instead of onConfirm.
        CapsuleOutlinedButton(
            size = ButtonSize.MEDIUM,
            onClick = onReject,
            text = stringResource(id = R.string.no),
            colors = CapsuleButtonColors.outlinedButtonColors(
                contentColor = CapsuleColorPalette.green60
            )
        )
    }
}

@Preview
@Composable
fun TransferIntentContentPreview() {
    CapsuleTheme {
        // The sample Step(currentStep = 3, maxSteps = 5) gives the navigation row a non-null step
        // to draw in the preview, and the empty lambdas make every tap do nothing.
        TransferIntentContent(
            onConfirm = {},
            onReject = {},
            onBack = {},
            step = Step(currentStep = 3, maxSteps = 5)
        )
    }
}
