/*
 * Lays out the top of an onboarding screen in a fixed vertical order: an optional back-navigation
 * row, an optional error block closed by a divider, then a title with an optional subtitle. Each
 * optional part appears only when its argument is non-null. The text is drawn by
 * OnboardingTitleAndSubtitle. Neither function wraps its children in a container, so the caller's
 * layout arranges them.
 */
package com.rennolin.capsule.ui.onboarding.utils

import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.divider
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.error.ErrorView
import com.rennolin.capsule.ui.onboarding.OnboardingNavigationRow
import com.module.api.data.utils.utils.VerticalSpacer

@Composable
@Suppress("LongParameterList")
fun OnboardingHeader(
    onBackButtonClicked: (() -> Unit)? = null,
    backButtonLabel: String? = null,
    error: ErrorDisplayModel? = null,
    title: String,
    subtitle: String? = null
) {
    // The back row depends only on the click handler, so passing backButtonLabel without a handler
    // shows nothing.
    if (onBackButtonClicked != null) {
        OnboardingNavigationRow(
            onBackButtonClicked = onBackButtonClicked,
            previousScreenName = backButtonLabel
        )
        VerticalSpacer(24.dp)
    }

    if (error != null) {
        ErrorView(error)
        // The test tag lets UI tests find this divider, which exists only when an error is shown.
        Divider(
            modifier = Modifier.testTag("ErrorDivider"), color = MaterialTheme.colors.divider
        )
        VerticalSpacer(24.dp)
    }

    OnboardingTitleAndSubtitle(title, subtitle)
}

@Composable
fun OnboardingTitleAndSubtitle(title: String, subtitle: String?) {
    Text(
        text = title, style = MaterialTheme.typography.h2, color = CapsuleColorPalette.blue50
    )

    // With no subtitle, no spacer is emitted either, so the title sits directly above whatever the
    // caller places next.
    if (subtitle != null) {
        VerticalSpacer(16.dp)
        Text(
            text = subtitle, style = CapsuleTypography.body, color = CapsuleColorPalette.blue50
        )
    }
}
