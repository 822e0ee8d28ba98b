/*
 * Gives small Material shapes 3dp rounded corners, while medium and large keep Material defaults.
 */
package com.rennolin.capsule.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

private val Small = RoundedCornerShape(3.dp)
val CapsuleShapes = Shapes(
        small = Small,
)
