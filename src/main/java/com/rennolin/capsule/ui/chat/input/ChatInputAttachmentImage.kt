/*
 * Shows one attached image as an 88dp square with rounded corners, cropped to fit and loaded by
 * file name. A small remove icon sits over its top-right corner. Tapping the icon sends that same
 * file name back through the callback, so the caller knows which attachment to drop.
 */
package com.rennolin.capsule.ui.chat.input

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.CapsuleImageFromFile

@Composable
fun ChatInputAttachmentImage(
    imageFileName: String,
    onRemoveClicked: (String) -> Unit,
) {
    // The Box draws its children in order, so the icon added after the image is drawn on top of
    // it. The image takes the default TopStart spot, while the icon is moved to TopEnd.
    Box(contentAlignment = Alignment.TopStart) {
        AttachmentImage(imageFileName)
        RemoveIcon(
            onRemoveClicked = { onRemoveClicked(imageFileName) },
            modifier = Modifier.align(Alignment.TopEnd)
        )
    }
}

/**
 * The padding comes after the size, so the icon keeps a 24dp outer box but is drawn at 16dp.
 * Because clickable comes after the padding, only that inner 16dp area takes taps.
 */
@Composable
private fun RemoveIcon(
    onRemoveClicked: () -> Unit,
    modifier: Modifier
) = Image(
    painter = painterResource(R.drawable.ic_remove_attachment),
    contentDescription = stringResource(id = R.string.remove_attachment),
    modifier = modifier
        .size(24.dp)
        .padding(4.dp)
        .clickable(onClick = onRemoveClicked)
)

/**
 * The clip comes after the size, so the whole 88dp box gets its corners rounded. Crop fills the
 * square and trims whatever part of a non-square image falls outside it.
 */
@Composable
private fun AttachmentImage(imageFileName: String) = CapsuleImageFromFile(
    imageFileName = imageFileName,
    contentDescription = stringResource(id = R.string.attachment_image_content_description),
    modifier = Modifier
        .size(88.dp)
        .clip(RoundedCornerShape(12.dp)),
    contentScale = ContentScale.Crop
)
