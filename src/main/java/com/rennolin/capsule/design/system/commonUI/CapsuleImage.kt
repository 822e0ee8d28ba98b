/*
 * Picks how to draw a chat image from its UIImage variant: a File is drawn by CapsuleImageFromFile
 * from its filePath, and a Remote goes to CapsuleRemoteImage along with the message and
 * error-click callback.
 */
package com.rennolin.capsule.design.system.commonUI

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.layout.ContentScale

import com.module.core.models.chat.Message

@Composable
fun CapsuleImage(
    image: UIImage,
    message: Message,
    contentDescription: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    onErrorImageClicked: (Message) -> Unit
) {
    // Any other UIImage value draws nothing, and message and onErrorImageClicked are used only on
    // the Remote branch.
    when (image) {
        is UIImage.File -> CapsuleImageFromFile(
            imageFileName = image.filePath,
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = contentScale,
            alpha = alpha
        )

        is UIImage.Remote -> CapsuleRemoteImage(
            image = image,
            message = message,
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = contentScale,
            alpha = alpha,
            onErrorImageClicked = onErrorImageClicked
        )

        else -> {}
    }

}
