/*
 * Wraps CapsulePrimaryButton with a fixed blue50 background and a test tag. The label comes from a
 * string resource that defaults to the continue text. The preview shows the button enabled inside
 * CapsuleTheme.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy.content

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
 * enabled and onClick have no defaults, so every caller must pass them; textRes can be swapped to
 * reuse the button with another label.
 */
@Composable
fun ContinueButton(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int = R.string.continue_button,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // testTag is chained onto the caller's modifier, so UI tests can find the button by
    // "ContinueButton" whatever modifier is passed in.
    CapsulePrimaryButton(
        onClick = onClick,
        text = stringResource(textRes),
        colors = CapsuleButtonColors.primaryButtonColors(
            backgroundColor = CapsuleColorPalette.blue50,
        ),
        modifier = modifier.testTag("ContinueButton"),
        enabled = enabled,
    )
}

@Preview
@Composable
private fun ContinueButtonPreview() {
    // Wrapped in CapsuleTheme so the preview renders under the app theme rather than bare
    // defaults.
    CapsuleTheme {
        ContinueButton(
            enabled = true,
            onClick = {},
        )
    }
}
