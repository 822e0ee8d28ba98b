package com.rennolin.capsule.ui.healthprofile.confirmation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import com.rennolin.capsule.ui.healthprofile.confirmation.content.HealthProfileConfirmationHeader
import com.module.api.data.utils.utils.VerticalSpacer

/**
 * Full-screen confirmation; onDismiss runs only when Done is tapped.
 */
@Composable
fun HealthProfileNoMedsConfirmationContent(
    onDismiss: () -> Unit,
) {
    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Weighted so it takes only the height left after the button. Long text scrolls here while
        // the button stays on screen. The bottom padding comes before verticalScroll, so the 24dp
        // gap above the button stays fixed.
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .padding(bottom = 24.dp)
                    .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            VerticalSpacer(52.dp)
            HealthProfileConfirmationHeader(
                title = stringResource(R.string.you_are_all_set),
                description = stringResource(R.string.health_profile_updated_description),
            )
            VerticalSpacer(32.dp)
        }

        // Kept outside the scrolling column, so it is always visible at the bottom.
        CapsulePrimaryButton(
            label = stringResource(R.string.done),
            onClick = onDismiss,
        )
    }
}

@Preview
@Composable
private fun HealthProfileNoMedsConfirmationContentPreview() {
    CapsuleTheme {
        HealthProfileNoMedsConfirmationContent {}
    }
}
