/*
 * Draws a full-size white screen with a localized title and subtitle, a fixed gap and one primary
 * button whose click goes straight to the caller's callback; a private preview renders it inside
 * the app theme.
 */
package com.rennolin.capsule.ui.onboarding.eligibility.earlyaccess.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButton
import com.rennolin.capsule.ui.onboarding.utils.OnboardingTitleAndSubtitle
import com.module.api.data.utils.utils.VerticalSpacer

@Composable
fun EarlyAccessConfirmationContent(onDoneButtonClicked: () -> Unit) {

    // Background comes before padding, so the white fills the whole screen, including the 32dp and
    // 24dp margins.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(vertical = 32.dp, horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        OnboardingTitleAndSubtitle(
            title = stringResource(R.string.early_access_confirmation_title),
            subtitle = stringResource(R.string.early_access_confirmation_subtitle),
        )

        // The 56dp gap separates the text block from the button; because the arrangement is Top,
        // any leftover space falls below the button.
        VerticalSpacer(56.dp)

        // The callback is passed through unwrapped, so each tap calls onDoneButtonClicked
        // directly.
        CapsulePrimaryButton(
            onClick = onDoneButtonClicked,
            text = stringResource(id = R.string.done)
        )
    }
}

@Preview
@Composable
private fun EarlyAccessConfirmationPreview() {
    CapsuleTheme {
        EarlyAccessConfirmationContent {}
    }
}
