/*
 * Hosts a Compose order-progress indicator inside the classic View system, so XML layouts can show
 * it. Callers write currentStep and stepCount, and because both are MutableState read inside
 * Content, changing their values recomposes OrderDetailProgress with the new numbers.
 */
package com.rennolin.capsule.ui.orderdetail.content

import android.content.Context
import android.util.AttributeSet
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.colorResource
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.orderdetail.OrderDetailProgress

class OrderDetailProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Defaults to four steps. Set value on the existing state: swapping in a new MutableState
     * object would not recompose content that read the old one.
     */
    var stepCount: MutableState<Int> = mutableStateOf(ORDER_STEP_COUNT)
    var currentStep: MutableState<Int> = mutableStateOf(0)

    @Composable
    override fun Content() {
        CapsuleTheme {
            Surface(color = colorResource(id = R.color.clear)) {
                OrderDetailProgress(currentStep.value, stepCount.value)
            }
        }
    }

    companion object {
        const val ORDER_STEP_COUNT = 4
    }
}
