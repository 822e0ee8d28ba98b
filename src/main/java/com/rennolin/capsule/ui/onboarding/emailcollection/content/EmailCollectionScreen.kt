/*
 * Draws the email collection onboarding step as a full-screen white box that stacks a step
 * indicator, the email form and, when the view state asks for it, a loading overlay. Callbacks and
 * the optional tracker pass unchanged to EmailCollectionContent, and the screen holds no state of
 * its own. Two previews render it with a sample email and error text.
 */
package com.rennolin.capsule.ui.onboarding.emailcollection.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.progress.CapsuleLinearStepIndicator
import com.rennolin.capsule.ui.core.LoadingScreen
import com.rennolin.capsule.ui.onboarding.emailcollection.EmailCollectionViewState
import com.module.analytic.analytics.AnalyticsTracker
import com.module.api.data.utils.utils.UIText

/**
 * Stateless: every change goes out through the callbacks, and the caller must feed back a new
 * viewState to redraw.
 */
@Composable
fun EmailCollectionScreen(
    viewState: EmailCollectionViewState,
    onEmailChanged: (String) -> Unit,
    onContinueButtonClicked: () -> Unit,
    onUrlClicked: (String) -> Unit,
    onBackButtonClicked: () -> Unit,
    tracker: AnalyticsTracker? = null,
) {
    // Box draws children in declaration order, so each later child paints over the earlier ones.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // Progress is fixed at 0.5f here and does not follow anything in viewState.
        CapsuleLinearStepIndicator(progress = 0.5f)

        EmailCollectionContent(
            viewState = viewState,
            onEmailChanged = onEmailChanged,
            onContinueButtonClicked = onContinueButtonClicked,
            onUrlClicked = onUrlClicked,
            onBackButtonClicked = onBackButtonClicked,
            tracker = tracker
        )

        // LoadingScreen comes last, so when showLoading is true it is drawn on top of the form
        // rather than replacing it.
        if (viewState.showLoading) {
            LoadingScreen()
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun EmailCollectionScreenPreview() {
    // This differs from the loading preview only in its second argument, false here and true
    // there.
    val viewState =
        EmailCollectionViewState("sample.user@example.com", false, UIText.ResourceText(R.string.err_email_exists))

    CapsuleTheme {
        Surface {
            EmailCollectionScreen(
                viewState = viewState,
                onEmailChanged = {},
                onContinueButtonClicked = { },
                onUrlClicked = { },
                onBackButtonClicked = { })
        }
    }
}

/**
 * Same sample state as the plain preview, but the true flag shows the loading overlay over the
 * form.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun EmailCollectionLoadingScreenPreview() {
    val viewState =
        EmailCollectionViewState("sample.user@example.com", true, UIText.ResourceText(R.string.err_email_exists))

    CapsuleTheme {
        Surface {
            EmailCollectionScreen(
                viewState = viewState,
                onEmailChanged = {},
                onContinueButtonClicked = { },
                onUrlClicked = { },
                onBackButtonClicked = { })
        }
    }
}
