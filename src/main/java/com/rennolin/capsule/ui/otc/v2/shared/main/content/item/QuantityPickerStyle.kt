/*
 * Gives a quantity picker two fixed color schemes, Primary and Secondary, each pairing foreground,
 * background and disabled-foreground colors, with a text style derived from the foreground color.
 */
package com.rennolin.capsule.ui.otc.v2.shared.main.content.item

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography

sealed class QuantityPickerStyle (
    val foregroundColor: Color,
    val backgroundColor: Color,
    val foregroundDisabledColor: Color,
    textStyle: TextStyle = CapsuleTypography.heading4
){
    /**
     * Any color in the passed style is overridden, so Secondary ends up with heading4 drawn in
     * green60.
     */
    val textStyle = textStyle.copy(color = foregroundColor)

    data object Primary : QuantityPickerStyle(
        foregroundColor = Color.White,
        backgroundColor = CapsuleColorPalette.green60,
        foregroundDisabledColor = CapsuleColorPalette.green50
    )

    data object Secondary : QuantityPickerStyle(
        foregroundColor = CapsuleColorPalette.green60,
        backgroundColor = Color.White,
        foregroundDisabledColor = CapsuleColorPalette.green50
    )
}
