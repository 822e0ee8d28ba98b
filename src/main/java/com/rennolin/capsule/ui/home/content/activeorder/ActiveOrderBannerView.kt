/*
 * Wraps the ActiveOrderBanner composable in a classic Android View so that view-based layouts can
 * show it. The host sets the two MutableState fields and the click callback. Content reads them
 * inside CapsuleTheme and recomposes whenever either state value changes.
 */
package com.rennolin.capsule.ui.home.content.activeorder

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme

class ActiveOrderBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Must be assigned before Content first runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewOrderClicked: () -> Unit
    /**
     * Starts empty, so the banner shows blank text until the host writes a value.
     */
    var dateArriving: MutableState<String> = mutableStateOf("")
    var timeArriving: MutableState<String> = mutableStateOf("")

    @Composable
    override fun Content() {
        CapsuleTheme {
            ActiveOrderBanner(
                dateArriving = dateArriving.value,
                timeArriving = timeArriving.value,
                onClick = viewOrderClicked
            )
        }
    }
}
