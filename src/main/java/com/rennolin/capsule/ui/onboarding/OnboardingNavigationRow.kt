/*
 * Draws the header row for onboarding screens: a tappable back control made of an arrow icon and a
 * label on the left, and an optional step counter pushed to the right edge. The caller supplies
 * the back action and can change the label or hide the counter. The two previews show the row with
 * and without a step.
 */
package com.rennolin.capsule.ui.onboarding

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.module.api.data.utils.utils.HorizontalSpacer
import com.module.core.models.Step

/**
 * A null previousScreenName falls back to the back string resource, and a null step hides the
 * counter entirely.
 */
@Composable
fun OnboardingNavigationRow(
    onBackButtonClicked: () -> Unit,
    previousScreenName: String? = null,
    step: Step? = null,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The click handler and test tag sit on this inner Row, so only the arrow and label
        // respond to taps, not the empty space or the counter.
        Row(
            modifier = Modifier
                .testTag("OnboardingNavigationRow")
                .clickable { onBackButtonClicked() },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_back_arrow),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = MaterialTheme.colors.secondary,
            )
            HorizontalSpacer(4.dp)
            Text(
                text = previousScreenName ?: stringResource(R.string.back),
                color = MaterialTheme.colors.secondary,
            )
        }
        // The weight takes all leftover width, which keeps the counter against the right edge
        // whatever the label length.
        Spacer(modifier = Modifier.weight(1f))
        if (step != null) {
            Text(
                text = stringResource(R.string.onboarding_steps, step.currentStep, step.maxSteps),
                style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.primary),
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun OnboardingNavigationRowWithStepsPreview() {
    val step =
        Step(
            currentStep = 1,
            maxSteps = 5,
        )
    CapsuleTheme {
        Surface {
            OnboardingNavigationRow(
                onBackButtonClicked = { },
                step = step,
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun OnboardingNavigationRowWithoutStepsPreview() {
    CapsuleTheme {
        Surface {
            // Passing both nulls exercises the fallback label and the hidden counter.
            OnboardingNavigationRow(
                onBackButtonClicked = { },
                previousScreenName = null,
                step = null,
            )
        }
    }
}
