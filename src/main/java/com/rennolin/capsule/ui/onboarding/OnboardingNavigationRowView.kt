/*
 * Hosts the Compose onboarding navigation row inside a classic View, themed with CapsuleTheme;
 * setPropertiesAndRedraw stores the step and back handler that Content later reads.
 */
package com.rennolin.capsule.ui.onboarding

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.module.core.models.Step

class OnboardingNavigationRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    private var step: Step? = null
    private var onBackButtonClickedListener: (() -> Unit) = {}

    fun setPropertiesAndRedraw(step: Step?, onBackButtonClickedListener: () -> Unit) {
        this.step = step
        this.onBackButtonClickedListener = onBackButtonClickedListener
        // The fields are plain properties, not Compose state, so changing them triggers no
        // recomposition; disposing makes Content rerun with the new values once the composition is
        // recreated.
        disposeComposition()
    }

    @Composable
    override fun Content() {
        CapsuleTheme {
            OnboardingNavigationRow(
                onBackButtonClicked = onBackButtonClickedListener,
                step = step
            )
        }
    }

}
