/*
 * Defines a fixed dp spacing scale from 4 to 128. Steps grow by 4 up to Space4, then the gap
 * doubles every two entries.
 */
package com.rennolin.capsule.design.system.commonUI.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object CapsuleSpacing {
    val Space1: Dp = 4.dp
    val Space2: Dp = 8.dp
    val Space3: Dp = 12.dp
    val Space4: Dp = 16.dp
    val Space5: Dp = 24.dp
    val Space6: Dp = 32.dp
    val Space7: Dp = 48.dp
    val Space8: Dp = 64.dp
    val Space9: Dp = 96.dp
    val Space10: Dp = 128.dp
}
