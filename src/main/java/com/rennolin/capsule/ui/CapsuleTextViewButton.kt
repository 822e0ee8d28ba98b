/*
 * Wraps the shared Compose text button in an Android View for XML layouts. It reads text and size
 * from XML attributes once in init and renders them inside CapsuleTheme. Unlike the primary
 * button, it has no background color attribute and does not pass an enabled state. Clicks call the
 * mutable onClick property with this view.
 */
package com.rennolin.capsule.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.colorResource
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.buttons.ButtonSize
import com.rennolin.capsule.design.system.components.buttons.CapsuleTextButton

class CapsuleTextViewButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    var onClick: (View) -> Unit = {}
    var text: String
    var buttonSize: ButtonSize

    init {
        // This reuses the CapsulePrimaryViewButton styleable, so the same attribute names set text
        // and size on both button types.
        val xmlAttributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CapsulePrimaryViewButton,
            0, 0
        )

        text = xmlAttributes.getString(R.styleable.CapsulePrimaryViewButton_capsule_button_text) ?: ""
        val buttonSizeOrdinal: Int = xmlAttributes.getInt(R.styleable.CapsulePrimaryViewButton_capsule_button_size, 0)
        // As in the primary button, 0 maps to SMALL (also the default when absent) and 1 maps to
        // MEDIUM. Anything else maps to LARGE.
        buttonSize = when (buttonSizeOrdinal) {
            0 -> ButtonSize.SMALL
            1 -> ButtonSize.MEDIUM
            else -> ButtonSize.LARGE
        }
        xmlAttributes.recycle()
    }

    @Composable
    override fun Content() {
        CapsuleTheme {
            Surface(color = colorResource(id = R.color.clear)) {
                // Clicks invoke whatever onClick holds at that moment, passing this view.
                CapsuleTextButton(
                    size = buttonSize,
                    onClick = { onClick(this) },
                    text = text
                )
            }
        }
    }
}
