/*
 * Provides a fixed bottom-sheet body as a composable slot lambda: one 18sp text line padded by
 * 16dp and tagged "testText" so UI tests can find it.
 */
package com.rennolin.capsule.ui.core

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

val BottomSheetTextSlot: @Composable () -> Unit = {
    Text(
        text = "Hello, this is the bottom sheet content!",
        modifier = Modifier
            .padding(16.dp)
            .testTag(tag = "testText"),
        fontSize = 18.sp,
    )
}
