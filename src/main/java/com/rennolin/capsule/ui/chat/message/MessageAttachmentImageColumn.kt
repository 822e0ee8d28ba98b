/*
 * Stacks every image attached to one message in a column, 4 dp apart and start-aligned, each drawn
 * by MessageAttachmentImage with the same message, alpha and error callback.
 */
package com.rennolin.capsule.ui.chat.message

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.design.system.commonUI.UIImage
import com.module.core.models.chat.Message

@Composable
fun MessageAttachmentImageColumn(
    images: List<UIImage>,
    message: Message,
    alpha: Float = 1f,
    onErrorImageClicked: (message: Message) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // An empty list leaves the column with no children.
        images.forEach { image ->
            MessageAttachmentImage(image, message, alpha, onErrorImageClicked)
        }
    }
}
