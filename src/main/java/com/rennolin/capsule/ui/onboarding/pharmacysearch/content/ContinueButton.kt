package com.rennolin.capsule.ui.onboarding.pharmacysearch.content

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.buttons.CapsuleButtonColors
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButton

/**
 * Continue Button. Contains a primary button.
 *
 *
 * @param modifier [Modifier] for this composable
 * @param textRes string resource shown as the button label
 * @param enabled whether this button is tappable and clickable.
 * @param onClick what happens when the button is clicked
 *
 */

@Composable
fun ContinueButton(
    modifier : Modifier = Modifier,
    @StringRes textRes: Int = R.string.continue_button,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // The tag is added after the caller's modifier, so caller modifiers are kept. UI tests look
    // the button up by "ContinueButton", and renaming it breaks those lookups.
    val continueButtonModifier = modifier
        .testTag("ContinueButton")

    // The background is fixed to blue50 rather than taken from the theme.
    CapsulePrimaryButton(
        text = stringResource(id = textRes),
        modifier = continueButtonModifier,
        onClick = onClick,
        enabled = enabled,
        colors = CapsuleButtonColors.primaryButtonColors(
            backgroundColor = CapsuleColorPalette.blue50
        )
    )
}

@Preview(showSystemUi = true)
@Composable
private fun ContinueButtonPreview() {
    CapsuleTheme {
        // Uses the default continue_button label.
        ContinueButton(
            onClick = {},
            enabled = true
        )
    }
}
