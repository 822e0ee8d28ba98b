/*
 * Bundles the arguments of Modifier.shadow so that one shadow definition can be reused.
 */
package com.rennolin.capsule.design.system.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * clip defaults to true only for positive elevation, so 0.dp gives no clipping unless clip is set.
 */
data class ShadowProperties(
    val elevation: Dp,
    val shape: Shape = RectangleShape,
    val clip: Boolean = elevation > 0.dp,
    val ambientColor: Color = DefaultShadowColor,
    val spotColor: Color = DefaultShadowColor,
)
