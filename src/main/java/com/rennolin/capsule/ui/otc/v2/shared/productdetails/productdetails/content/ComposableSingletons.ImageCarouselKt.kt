/*
 * Holds a composable lambda that renders ImageCarousel with two fixed image strings and a click
 * handler that does nothing.
 */
package com.rennolin.capsule.ui.otc.v2.shared.productdetails.productdetails.content

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$ImageCarouselKt` {
    internal val lambda_1: @Composable (() -> Unit) = {
        ImageCarousel(
            imageURLs = listOf("image1", "image2"),
            onImageClicked = {}
        )
    }
}
