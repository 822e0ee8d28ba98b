/*
 * Shows a remote image with Coil, a loading placeholder and a tappable error view, all stacked in
 * one Box. Three remembered flags driven by Coil's loading, success and error callbacks decide
 * which layers are composed, alongside the variant of the UIImage.Remote passed in. For the
 * Placeholder and Failure variants no request is made, so the flags keep their starting values.
 */
package com.rennolin.capsule.design.system.commonUI

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.module.core.models.chat.Message

@Composable
fun CapsuleRemoteImage(
    image: UIImage.Remote,
    message: Message,
    contentDescription: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1.0f,
    onErrorImageClicked: (Message) -> Unit
) {
    // Starts true so the placeholder is visible on the first composition, before Coil has reported
    // any state.
    var showPlaceholder by remember { mutableStateOf(true) }
    var showImage by remember { mutableStateOf(false) }
    var showError by remember { mutableStateOf(false) }

    Box {
        if (image is UIImage.Remote.Success) {
            // The URL is also the placeholder memory cache key, so Coil can show an image already
            // cached under that URL while the request loads.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(image.imageUrl)
                    .placeholderMemoryCacheKey(image.imageUrl)
                    .build(),
                contentDescription = contentDescription,
                modifier = modifier,
                onLoading = {
                    showPlaceholder = true
                    showImage = true
                    showError = false
                },
                onSuccess = {
                    showPlaceholder = false
                    showImage = true
                    showError = false
                },
                onError = {
                    showPlaceholder = false
                    showImage = false
                    showError = true
                },
                contentScale = contentScale,
                alpha = alpha
            )
        }

        // Box draws later children on top, so the placeholder covers the image while loading.
        if (showPlaceholder || image is UIImage.Remote.Placeholder) {
            RemoteImagePlaceholder(modifier = modifier)
        }

        // Drawn last, the error view sits above both other layers and gets the message so the
        // click callback knows which one failed.
        if (showError || image is UIImage.Remote.Failure) {
            RemoteImageError(
                image = image,
                message = message,
                modifier = modifier,
                onErrorImageClicked = onErrorImageClicked
            )
        }
    }
}
