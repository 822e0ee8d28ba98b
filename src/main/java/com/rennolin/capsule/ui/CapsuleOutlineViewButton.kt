/*
 * Wraps the design system's outlined button in a classic Android view that XML layouts can
 * inflate. Label and size are read from layout attributes once, at construction, into plain
 * properties. Content then builds the themed button from them whenever it composes, passing this
 * view to the click handler.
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
import com.rennolin.capsule.design.system.components.buttons.CapsuleOutlinedButton

class CapsuleOutlineViewButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    var onClick: (View) -> Unit = { }
    var text: String
    var buttonSize: ButtonSize

    init {
        val styled = context.theme.obtainStyledAttributes(
            attrs, R.styleable.CapsulePrimaryViewButton, 0, 0
        )
        // If the text attribute is absent, the label is an empty string rather than null.
        text = styled.getString(R.styleable.CapsulePrimaryViewButton_capsule_button_text) ?: ""

        // A size of 0, which is also the default when the attribute is absent, maps to SMALL, 1
        // maps to MEDIUM, and any other value, such as 2, maps to LARGE.
        buttonSize = when (styled.getInt(R.styleable.CapsulePrimaryViewButton_capsule_button_size, 0)) {
            0 -> ButtonSize.SMALL
            1 -> ButtonSize.MEDIUM
            else -> ButtonSize.LARGE
        }
        styled.recycle()
    }

    @Composable
    override fun Content() {
        CapsuleTheme {
            Surface(
                color = colorResource(R.color.clear)
            ) {
                // onClick is read when the click happens, so a handler assigned after composition
                // still takes effect.
                CapsuleOutlinedButton(buttonSize, onClick = { onClick.invoke(this@CapsuleOutlineViewButton) }, text = text)
            }
        }
    }
}
