package com.rennolin.capsule.ui.otc.v2.shared.productdetails.imagegallery

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme

// Preview of the gallery with placeholder images, starting at the first one
@Preview
@Composable
private fun EssentialsImageGalleryContentPreview() {
    // Wrapped in CapsuleTheme so the preview matches the theme the fragment applies.
    CapsuleTheme {
        EssentialsImageGalleryContent(listOf("image-1.png", "image-2.png", "image-3.png"), 0)
    }
}
