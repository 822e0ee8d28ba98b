/*
 * Wraps the shared Compose primary button in a classic Android View so it can be placed in XML
 * layouts and driven from View code. The init block reads the text, background color and size from
 * XML attributes once, and Content renders them inside CapsuleTheme. Clicks go through the mutable
 * onClick property, which receives this view. When the enabled state changes, the composition is
 * disposed so that the next one reads the new value.
 */
package com.rennolin.capsule.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.colorResource
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.buttons.ButtonSize
import com.rennolin.capsule.design.system.components.buttons.CapsuleButtonColors
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButton

class CapsulePrimaryViewButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    var onClick: (View) -> Unit = {}
    var text: String
    var buttonBackgroundColor: Int
    var buttonSize: ButtonSize

    init {
        val xmlAttributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CapsulePrimaryViewButton,
            0, 0
        )

        // If the attribute is absent or unreadable, the text falls back to an empty string.
        text = xmlAttributes.getString(R.styleable.CapsulePrimaryViewButton_capsule_button_text) ?: ""
        // Without the attribute, the color defaults to capsule_blue_50. The value is a packed ARGB
        // int and only becomes a Compose Color in Content.
        buttonBackgroundColor = xmlAttributes.getColor(R.styleable.CapsulePrimaryViewButton_capsule_button_background_color, context.getColor(R.color.capsule_blue_50))
        val buttonSizeOrdinal: Int = xmlAttributes.getInt(R.styleable.CapsulePrimaryViewButton_capsule_button_size, 0)
        // An absent attribute gives 0, which maps to SMALL, and 1 maps to MEDIUM. Any other value,
        // for example 2 or -1, maps to LARGE.
        buttonSize = when (buttonSizeOrdinal) {
            0 -> ButtonSize.SMALL
            1 -> ButtonSize.MEDIUM
            else -> ButtonSize.LARGE
        }
        // The TypedArray must be recycled after every read has been made from it.
        xmlAttributes.recycle()
    }

    override fun setEnabled(isEnabled: Boolean) {
        // This is captured before the super call, because super overwrites isEnabled.
        val previousValue = this.isEnabled
        super.setEnabled(isEnabled)
        // Only a real change discards the composition, so repeated calls with the same value keep
        // the current one.
        if (previousValue != isEnabled) {
            disposeComposition()
        }
    }

    @Composable
    override fun Content() {
        CapsuleTheme {
            Surface(color = colorResource(id = R.color.clear)) {
                // The lambda reads the onClick property at click time, so assigning onClick after
                // composition still takes effect.
                CapsulePrimaryButton(
                    size = buttonSize,
                    onClick = { onClick(this) },
                    text = text,
                    colors = CapsuleButtonColors.primaryButtonColors(backgroundColor = Color(buttonBackgroundColor)),
                    enabled = isEnabled
                )
            }
        }
    }
}
