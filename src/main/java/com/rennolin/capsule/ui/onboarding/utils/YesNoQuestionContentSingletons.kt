/*
 * Holds a composable lambda that renders YesNoQuestionContent at half progress with empty
 * callbacks.
 */
package com.rennolin.capsule.ui.onboarding.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rennolin.capsule.R

@Suppress("ObjectPropertyName")
internal val `lambda-1`: @Composable () -> Unit = {
    YesNoQuestionContent(
        progress = 0.5f,
        title = stringResource(R.string.transfer_intent_title),
        onConfirm = {},
        onReject = {},
        onBack = {}
    )
}
