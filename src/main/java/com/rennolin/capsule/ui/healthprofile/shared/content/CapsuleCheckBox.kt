/*
 * Wraps the Material checkbox in the app's blue styling and lets callers flag an error, which
 * turns only the empty box red.
 */
package com.rennolin.capsule.ui.healthprofile.shared.content

import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette

@Composable
fun CapsuleCheckBox(checked: Boolean, onCheckedChange:(Boolean) -> Unit, hasError: Boolean = false) {
    // Turning off minimum touch-target enforcement keeps the checkbox at its own drawn size
    // instead of padding it out to a larger tap area.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = CheckboxDefaults.colors(
                checkedColor = CapsuleColorPalette.blue50,
                uncheckedColor = if(hasError) CapsuleColorPalette.red60 else CapsuleColorPalette.blue50
            )
        )
    }
}
