/*
 * Draws one attachment image of a chat message through CapsuleImage, passing on the message
 * together with the error-click callback that takes it. The image fills the width, is at least 180
 * dp tall and has its corners rounded to 24 dp.
 */
package com.rennolin.capsule.ui.chat.message

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.CapsuleImage
import com.rennolin.capsule.design.system.commonUI.UIImage
import com.module.core.models.chat.Message

/**
 * Image attached to a chat message, shown full width with rounded corners.
 */
@Composable
fun MessageAttachmentImage(
    image: UIImage,
    message: Message,
    alpha: Float = 1f,
    onErrorImageClicked: (message: Message) -> Unit
) {
    // clip comes after the sizing calls, so the 24 dp corners cut the laid-out box, including any
    // height added by the 180 dp minimum.
    val modifier = Modifier
        .fillMaxWidth()
        .defaultMinSize(minHeight = 180.dp)
        .clip(RoundedCornerShape(24.dp))
    // FillWidth scales the image to the full width while keeping its aspect ratio; alpha is passed
    // through unchanged.
    CapsuleImage(
        image = image,
        message = message,
        modifier = modifier,
        contentScale = ContentScale.FillWidth,
        contentDescription = stringResource(id = R.string.attachment_image_content_description),
        alpha = alpha,
        onErrorImageClicked = onErrorImageClicked
    )
}
