/*
 * Holds a composable lambda that draws the exit drawable tinted with the palette's blue50.
 */
package com.rennolin.capsule.ui.chat

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette

internal val ChatBubbleExitIcon = @Composable {
    // A null content description marks the icon as decorative for accessibility.
    Icon(
        painter = painterResource(R.drawable.ic_exit),
        contentDescription = null,
        tint = CapsuleColorPalette.blue50
    )
}
