/*
 * Shows a loading spinner centred on a box tinted with the disabled colour while a remote image
 * loads. The caller's modifier gives the box its size.
 */
package com.rennolin.capsule.design.system.commonUI

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.rennolin.capsule.design.system.commonUI.theme.disabledComponent

@Composable
fun RemoteImagePlaceholder(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.background(color = MaterialTheme.colors.disabledComponent)
    ) {
        // wrapContentSize keeps the indicator at its own size, so align can centre it instead of
        // it stretching across the box.
        CircularProgressIndicator(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.Center)
        )
    }
}
