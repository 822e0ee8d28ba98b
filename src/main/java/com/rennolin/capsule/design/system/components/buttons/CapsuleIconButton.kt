package com.rennolin.capsule.design.system.components.buttons

import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonColors
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Icon-only button. [size] sets the square touch target (SMALL 24dp, MEDIUM 36dp, LARGE 48dp) and
 * [colors] gives the icon its content colour.
 */
@Composable
fun CapsuleIconButton(
    size: ButtonSize,
    icon: @Composable () -> Unit,
    onClick: () -> Unit,
    colors: ButtonColors = CapsuleButtonColors.textButtonColors(),
) {
    val buttonSize = when (size) {
        ButtonSize.SMALL -> 24.dp
        ButtonSize.MEDIUM -> 36.dp
        ButtonSize.LARGE -> 48.dp
    }
    IconButton(onClick = onClick, modifier = Modifier.size(buttonSize)) {
        CompositionLocalProvider(LocalContentColor provides colors.contentColor(enabled = true).value, content = icon)
    }
}
