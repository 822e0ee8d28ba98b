/*
 * Builds the two style presets for the add-to-bag button, an outlined one and a filled red one, as
 * holders of colors, border, elevation and shape. Both presets are @Composable getters, so they
 * can only be read during composition, and each read builds a new instance.
 */
package com.rennolin.capsule.ui.otc.v1.content

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.components.buttons.CapsuleButtonColors

internal class AddToBagButtonProps (
    val colors: ButtonColors,
    val border: BorderStroke?,
    val elevation: ButtonElevation?,
    val shape: Shape = RoundedCornerShape(3.dp)
) {
    companion object {
        val inCartProps: AddToBagButtonProps
            @Composable
            get() {
                val buttonColors =
                    CapsuleButtonColors.outlinedButtonColors()
                // The border brush takes the enabled content color of the outlined colors, so the
                // border matches the label; elevation is null for a flat button.
                return AddToBagButtonProps(
                    colors = buttonColors,
                    border = ButtonDefaults.outlinedBorder.copy(
                        brush = SolidColor(buttonColors.contentColor(true).value)
                    ),
                    elevation = null
                )
            }

        val notInCartProps: AddToBagButtonProps
            @Composable
            get() {
                val buttonColors =
                    CapsuleButtonColors.primaryButtonColors(CapsuleColorPalette.red60)
                // The filled look has no border and uses the default button elevation; shape stays
                // at the 3dp rounded default.
                return AddToBagButtonProps(
                    colors = buttonColors,
                    border = null,
                    elevation = ButtonDefaults.elevation()
                )
            }
    }
}
