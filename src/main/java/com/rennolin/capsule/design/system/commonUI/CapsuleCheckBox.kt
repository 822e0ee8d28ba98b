/*
 * An AppCompat checkbox whose button is always tinted blue50. @JvmOverloads supplies the
 * two-argument constructor that layout inflation calls, with checkboxStyle as the default style.
 */
package com.rennolin.capsule.design.system.commonUI

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.compose.ui.graphics.toArgb
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette

/**
 * The checkbox that XML layouts declare, tinted blue50 like the Compose CapsuleCheckBox.
 */
class CapsuleCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.checkboxStyle,
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    /**
     * Runs after the superclass constructor has applied XML attributes, so it replaces any
     * buttonTint from the layout. valueOf gives one colour for every state, so checked and
     * unchecked look the same tint.
     */
    init {
        buttonTintList = ColorStateList.valueOf(CapsuleColorPalette.blue50.toArgb())
    }
}
