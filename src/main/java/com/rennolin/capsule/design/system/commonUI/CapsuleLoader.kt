/*
 * Hosts the animated loader view inside Compose through AndroidView, at a fixed 152 dp size and
 * tagged for UI tests; the BoxScope variant centres it within the enclosing Box.
 */
package com.rennolin.capsule.design.system.commonUI

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

const val LOADER_TEST_TAG = "kaleidoscope_loader"

@Composable
fun CapsuleLoader(modifier: Modifier = Modifier) {
    AndroidView(
        factory = { context -> CapsuleLoaderImageView(context) },
        modifier = modifier
            .size(152.dp)
            .testTag(LOADER_TEST_TAG)
    )
}

@Composable
fun BoxScope.CenteredCapsuleLoader() {
    // The test tag is set here and again inside CapsuleLoader, so the node carries the same tag
    // either way.
    CapsuleLoader(modifier = Modifier
        .align(Alignment.Center)
        .testTag(LOADER_TEST_TAG)
    )
}
