/*
 * Holds a fixed composable that shows ContinueButton enabled, with a click handler that does
 * nothing.
 */
package com.rennolin.capsule.ui.onboarding.pharmacysearch.content

import androidx.compose.runtime.Composable

internal val continueButtonLambda1: @Composable () -> Unit =
    @Composable {
        ContinueButton(enabled = true, onClick = {})
    }
