/*
 * Draws the fallback shown when a remote image fails to load: a box tinted with the disabled
 * colour and a centred caption taken from a string resource. Tapping anywhere on the box passes
 * the related Message back to the caller. The box has no size of its own, so the caller's modifier
 * decides it.
 */
package com.rennolin.capsule.design.system.commonUI

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.design.system.R
import com.rennolin.capsule.design.system.commonUI.theme.descriptionText
import com.rennolin.capsule.design.system.commonUI.theme.disabledComponent
import com.module.core.models.chat.Message

@Composable
fun RemoteImageError(
    image: UIImage.Remote,
    message: Message,
    modifier: Modifier = Modifier,
    onErrorImageClicked: (Message) -> Unit
) {
    Box(
        modifier = modifier
            .clickable {
                onErrorImageClicked(message)
            }
            .background(color = MaterialTheme.colors.disabledComponent)
    ) {
        // The 24dp padding keeps the caption off the box edges. If the caller sets no size, the
        // box wraps the padded text.
        Text(
            text = stringResource(id = R.string.image_failed_to_load),
            modifier = Modifier
                .padding(24.dp)
                .align(Alignment.Center),
            color = MaterialTheme.colors.descriptionText,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.caption
        )
    }
}
