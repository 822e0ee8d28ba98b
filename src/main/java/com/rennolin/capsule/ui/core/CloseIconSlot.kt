/*
 * Supplies a close-icon slot lambda: a 20dp icon from the ic_exit drawable, tinted with the
 * palette's blue50 and tagged "closeIcon" for tests. It has a null content description, so
 * accessibility treats it as decorative.
 */
package com.rennolin.capsule.ui.core

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.R

val CloseIconSlot = @Composable {
    Icon(
        painter = painterResource(
            id = R.drawable.ic_exit,
        ),
        contentDescription = null,
        modifier = Modifier
            .size(size = 20.dp)
            .testTag(tag = "closeIcon"),
        tint = CapsuleColorPalette.blue50,
    )
}
