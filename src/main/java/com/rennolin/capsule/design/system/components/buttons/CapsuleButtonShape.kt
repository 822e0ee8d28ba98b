/*
 * One 3dp rounded-corner shape, shared so every button gets the same corners.
 */
package com.rennolin.capsule.design.system.components.buttons

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

val capsuleButtonShape = RoundedCornerShape(3.dp)
