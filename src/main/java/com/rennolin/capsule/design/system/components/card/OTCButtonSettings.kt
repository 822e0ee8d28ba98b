package com.rennolin.capsule.design.system.components.card

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.capsuleTypography
import com.rennolin.capsule.design.system.components.buttons.ButtonSize
import com.rennolin.capsule.design.system.components.buttons.CapsuleOutlinedButton

/**
 * The OTC card's purchase controls, laid out as children of the caller's row. Out of the bag they
 * are one button labelled [buttonText], preceded by [price] when [displayPreview] is set; in the
 * bag, [price] sits between a decrease and an increase button, each enabled by [canDecrement] and
 * [canIncrement].
 */
@Composable
fun OTCButtonSettings(
    isInBag: Boolean,
    price: String,
    buttonText: String,
    onButtonClicked: () -> Unit,
    displayPreview: Boolean,
    canIncrement: Boolean,
    canDecrement: Boolean,
    onQuantityIncreased: () -> Unit,
    onQuantityDecreased: () -> Unit,
) {
    if (isInBag) {
        CapsuleOutlinedButton(
            size = ButtonSize.SMALL,
            onClick = onQuantityDecreased,
            text = "-",
            modifier = Modifier,
            enabled = canDecrement
        )
        Text(text = price, color = CapsuleColorPalette.blue50, style = capsuleTypography.h3)
        CapsuleOutlinedButton(
            size = ButtonSize.SMALL,
            onClick = onQuantityIncreased,
            text = "+",
            modifier = Modifier,
            enabled = canIncrement
        )
    } else {
        if (displayPreview) {
            Text(text = price, color = CapsuleColorPalette.blue50, style = capsuleTypography.h3)
        }
        CapsuleOutlinedButton(
            size = ButtonSize.MEDIUM,
            onClick = onButtonClicked,
            text = buttonText,
            modifier = Modifier
        )
    }
}
