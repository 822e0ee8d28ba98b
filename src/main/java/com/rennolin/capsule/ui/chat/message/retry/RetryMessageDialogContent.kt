/*
 * Draws the retry choices as a full-width column of tappable text rows. "Try again" is always
 * shown, and a divider plus "send as SMS" appear only when allowSMSRetry is true. Each row only
 * forwards its tap to the callback passed in, so the caller decides what retrying or sending as
 * SMS actually does.
 */
package com.rennolin.capsule.ui.chat.message.retry

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.disabledComponent

@Composable
fun RetryMessageDialogContent(
    onRetryClicked: () -> Unit,
    onSendAsSMSClicked: () -> Unit,
    allowSMSRetry: Boolean = true
) {
    Surface {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            RetryOption(
                text = stringResource(R.string.try_again),
                onClick = onRetryClicked
            )
            // With allowSMSRetry set to false, only one row is drawn and no divider, so no
            // trailing separator is left behind.
            if (allowSMSRetry) {
                Divider(
                    color = MaterialTheme.colors.disabledComponent
                )
                RetryOption(
                    text = stringResource(R.string.send_as_sms),
                    onClick = onSendAsSMSClicked
                )
            }
        }
    }
}

/**
 * The clickable modifier comes before the padding, so the whole padded 24dp area responds to taps,
 * not just the text glyphs.
 */
@Composable
private fun RetryOption(
    text: String,
    onClick: () -> Unit
) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(all = 24.dp)
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun RetryMessageDialogContentPreview() {
    // Wrapping the preview in CapsuleTheme lets MaterialTheme.colors supply disabledComponent as
    // it does in the app.
    CapsuleTheme {
        RetryMessageDialogContent(allowSMSRetry = true, onRetryClicked = {}, onSendAsSMSClicked = {})
    }
}
