package com.rennolin.capsule.ui.main

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme

class CapsuleViewOrderViewButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {
    var text: String
    private var itemCount: Int? = null
    var onClick: (View) -> Unit = {}

    init {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.CapsulePrimaryViewButton, 0, 0)
        // A missing attribute leaves text empty rather than null.
        text = typedArray.getString(R.styleable.CapsulePrimaryViewButton_capsuleProductButtonText) ?: ""
    }

    /**
     * itemCount is not Compose state, so assigning it alone triggers no recomposition. Disposing
     * forces a fresh composition that reads the new value.
     */
    fun setPropertiesAndRedraw(itemCount: Int?) {
        this.itemCount = itemCount
        disposeComposition()
    }

    @Composable
    override fun Content() {
        CapsuleTheme {
            CapsuleViewOrderPrimaryButton("$text", itemCount, {
                // The listener receives this host view.
                onClick.invoke(this)
            })
        }
    }
}
