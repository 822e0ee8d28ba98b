package com.rennolin.capsule.ui.checkout.content

import android.content.Context
import android.util.AttributeSet
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.colorResource
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.checkout.CheckoutTermsOfUseUpdatedLabel

/** Hosts [CheckoutTermsOfUseUpdatedLabel] in a view and forwards link clicks to [onLinkClickListener]. */
class TOSView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Must be assigned before the first link click. Reading an unset lateinit throws
     * UninitializedPropertyAccessException, and the label reads this property only when a link is
     * clicked.
     */
    lateinit var onLinkClickListener: (String, String) -> Unit

    @Composable
    override fun Content() {
        CapsuleTheme {
            Surface(
                color = colorResource(id = R.color.clear)
            ) {
                // The listener is read when a link is clicked, not when the label is composed.
                CheckoutTermsOfUseUpdatedLabel(onUrlClicked = { text, link -> onLinkClickListener(text, link) })
            }
        }
    }
}
