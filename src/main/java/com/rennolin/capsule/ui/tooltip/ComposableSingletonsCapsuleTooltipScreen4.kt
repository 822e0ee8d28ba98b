/*
 * Renders CapsuleTooltipScreen with the transfer-form strings from toViewState's TRANSFER_FORM
 * branch. Both click callbacks are no-op objects, so taps do nothing.
 */
package com.rennolin.capsule.ui.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rennolin.capsule.R

// Preview content for the transfer form tooltip.
internal object ComposableSingletonsCapsuleTooltipScreen4 {
    /**
     * Both style flags are set to false, the opposite of their defaults, so this content shows the
     * screen with the non-default style, unlike the signature-requirement content.
     */
    @JvmField
    val lambda4: @Composable () -> Unit = {
        CapsuleTooltipScreen(
            title = stringResource(id = R.string.transfer_pharmacy_doctor_selector_tooltip_title),
            subtitle = stringResource(id = R.string.transfer_pharmacy_doctor_selector_tooltip_description),
            buttonText = stringResource(id = R.string.ok),
            onCloseButtonClicked = ComposableSingletonsCapsuleTooltipScreen4Lambda1,
            onButtonClicked = ComposableSingletonsCapsuleTooltipScreen4Lambda2,
            style = CapsuleTooltipStyle(
                isFullScreenHeight = false,
                alignCenter = false
            )
        )
    }
}
