/*
 * Shows a centered placeholder for an empty chat: a header in h2 style with a sub-header below it,
 * both taken from string resources and colored with the theme's description color. The caller's
 * modifier decides size and placement, and the column adds only full width.
 */
package com.rennolin.capsule.ui.chat.message

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.descriptionText

/**
 * The view that is displayed when the chat is empty.
 */
@Composable
fun EmptyChatState(modifier: Modifier) {
    // Center arrangement only shows when the caller's modifier makes the column taller than its
    // content, and fillMaxWidth gives the horizontal centering room to work.
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.chat_empty_state_header),
            color = MaterialTheme.colors.descriptionText,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h2,
        )
        // This text sets no textAlign, so wrapped lines start-align, unlike the centered header;
        // 24 dp top padding separates the two.
        Text(
            text = stringResource(R.string.chat_empty_state_sub_header),
            modifier = Modifier.padding(top = 24.dp),
            color = MaterialTheme.colors.descriptionText,
        )
    }
}
