/*
 * Shows the not-delivered string as a caption in the theme's error colour, passing the caller's
 * modifier straight to the text.
 */
package com.rennolin.capsule.ui.chat.message

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.rennolin.capsule.R

@Composable
fun MessageNotDeliveredLabel(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(id = R.string.not_delivered),
        modifier = modifier,
        color = MaterialTheme.colors.error,
        style = MaterialTheme.typography.caption,
    )
}
