/*
 * Renders CapsuleTooltipScreen with the same signature-requirement strings that toViewState
 * returns for SIGNATURE_REQUIREMENT. Both click callbacks are no-op objects, so taps do nothing.
 */
package com.rennolin.capsule.ui.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rennolin.capsule.R

// Preview content for the signature requirement tooltip.
internal object ComposableSingletonsCapsuleTooltipScreen2 {
    /**
     * Uses the default style, with both flags true, in contrast to the transfer-form content.
     * lambda3 places this content inside a Surface.
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
        CapsuleTooltipScreen(
            title = stringResource(id = R.string.delivery_requirement_tooltip_title),
            subtitle = stringResource(id = R.string.delivery_requirement_tooltip_subtitle),
            buttonText = stringResource(id = R.string.ok),
            onCloseButtonClicked = ComposableSingletonsCapsuleTooltipScreen2Lambda1,
            onButtonClicked = ComposableSingletonsCapsuleTooltipScreen2Lambda2,
            style = CapsuleTooltipStyle()
        )
    }
}
