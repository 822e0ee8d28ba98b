/*
 * Renders an onboarding yes/no question as a scrollable column: a header that carries the title
 * and back action, then confirm and reject buttons stacked under it. Each button passes its click
 * straight to the caller's lambda, so the screen keeps no state of its own beyond its scroll
 * position.
 */
package com.rennolin.capsule.ui.onboarding.utils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.buttons.ButtonSize
import com.rennolin.capsule.design.system.components.buttons.CapsuleOutlinedButton
import com.module.api.data.utils.utils.VerticalSpacer

/**
 * The default labels come from string resources and are read during composition, because the
 * defaults call stringResource; passing null for a label shows a blank button rather than the
 * default.
 */
@Composable
fun YesNoQuestionContent(
    progress: Float?,
    title: String,
    onConfirm: () -> Unit,
    onReject: () -> Unit,
    onBack: () -> Unit,
    confirmLabel: String? = stringResource(R.string.yes),
    rejectLabel: String? = stringResource(R.string.no),
    backLabel: String? = stringResource(R.string.back),
) {
    // Padding comes before verticalScroll, so the 24dp and 32dp insets stay fixed while the
    // content scrolls inside them.
    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp, vertical = 32.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        OnboardingHeader(
            onBackButtonClicked = onBack,
            title = title
        )

        VerticalSpacer(48.dp)

        CapsuleOutlinedButton(
            text = confirmLabel.orEmpty(),
            onClick = onConfirm,
            size = ButtonSize.MEDIUM,
        )

        VerticalSpacer(12.dp)

        CapsuleOutlinedButton(
            text = rejectLabel.orEmpty(),
            onClick = onReject,
            size = ButtonSize.MEDIUM,
        )
    }
}

/**
 * The preview passes only the required arguments, so it shows the default labels from resources.
 */
@Preview()
@Composable
fun YesNoQuestionContentPreview() {
    CapsuleTheme {
        YesNoQuestionContent(
            progress = 0.3f,
            title = "Do you want to receive daily drop notifications ?",
            onConfirm = {},
            onReject = {},
            onBack = {}
        )
    }
}
