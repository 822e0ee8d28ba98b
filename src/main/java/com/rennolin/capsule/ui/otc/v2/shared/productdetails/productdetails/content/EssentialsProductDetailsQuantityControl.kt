/*
 * Shows a quantity stepper and an add-or-remove-from-bag button for a product detail screen, all
 * driven by the passed view state. The minus and plus buttons work out a new quantity, clamped to
 * the item's minQuantity and maxQuantity, and hand it up through onQuantityChanged without
 * changing any state themselves. The displayed number changes only when the caller supplies a new
 * viewState. The bag button calls the remove callback when the item is in the cart and the add
 * callback otherwise, with taps passed through a debouncer. Every tap also fires long-press haptic
 * feedback, and FlowRow lets the button wrap below the stepper when the width is too narrow.
 */
package com.rennolin.capsule.ui.otc.v2.shared.productdetails.productdetails.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.rennolin.capsule.ui.otc.v2.shared.productdetails.productdetails.EssentialsProductDetailsViewState
import com.module.api.data.utils.utils.value
import com.module.bff.util.DebounceClickEvent
import com.module.bff.util.get

/**
 * Step size used when the caller passes no increment.
 */
private const val INCREMENT = 1

@Composable
fun EssentialsProductDetailsQuantityControl(
    modifier: Modifier = Modifier,
    viewState: EssentialsProductDetailsViewState,
    increment: Int = INCREMENT,
    onQuantityChanged: (Int) -> Unit,
    onAddToBagClicked: () -> Unit,
    onRemoveItemClicked: () -> Unit
) {
    val hapticFeedback = LocalHapticFeedback.current
    // Both click lambdas capture this value, so taps made before the next recomposition all start
    // from the same quantity.
    val quantity = viewState.localQty
    FlowRow(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Minus is disabled at zero or at the minimum; for example, with minQuantity 1 and
            // quantity 1 it is disabled.
            val minusButtonEnabled = quantity > 0 && quantity > viewState.item.minQuantity
            // The decrement is clamped rather than rejected; for example, quantity 3 with
            // increment 5 and minQuantity 1 gives -2, which is raised to 1.
            QuantityButton(
                res = R.drawable.ic_minus_circle,
                onClick = {
                    val minInputQuantity = viewState.item.minQuantity
                    onQuantityChanged(
                        (quantity - increment).coerceAtLeast(minInputQuantity)
                    )
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                },
                enabled = minusButtonEnabled
            )
            Text(
                text = quantity.toString(),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = CapsuleColorPalette.green60,
                style = CapsuleTypography.heading4
            )
            // There is no zero check here, only the upper bound; for example, with maxQuantity 10,
            // quantity 10 disables plus, while quantity 8 with increment 5 gives 13, which is
            // lowered to 10.
            val addButtonEnabled = quantity < viewState.item.maxQuantity

            QuantityButton(
                res = R.drawable.ic_plus_circle,
                onClick = {
                    val maxInputQuantity = viewState.item.maxQuantity
                    onQuantityChanged(
                        (quantity + increment).coerceAtMost(maxInputQuantity)
                    )
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                },
                enabled = addButtonEnabled
            )
        }
        // The same inCart flag picks both the button style and which callback runs, so the label
        // and the action stay in step.
        AddOrRemoveFromBag(
            inCart = viewState.inCart,
            label = viewState.getAddOrRemoveFromCartButtonLabel().value.uppercase(),
            onClick = {
                if (viewState.inCart) onRemoveItemClicked() else onAddToBagClicked()
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            }
        )
    }
}

@Composable
private fun QuantityButton(
    res: Int,
    onClick: () -> Unit,
    enabled: Boolean
) {
    // The icon also handles clicks, with no ripple and the same enabled flag, and its tint shows
    // the state: green when enabled, grey when disabled.
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(32.dp),
        enabled = enabled,
        content = {
            Icon(
                painter = painterResource(id = res),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = enabled,
                        onClick = onClick
                    ),
                tint = if (enabled) {
                    CapsuleColorPalette.green60
                } else {
                    CapsuleColorPalette.grey10
                }
            )
        }
    )
}

@Composable
private fun AddOrRemoveFromBag(
    inCart: Boolean,
    label: String,
    onClick: () -> Unit,
    enabled: Boolean = true
) {
    // remember keeps one debouncer instance across recompositions of this button.
    val click = remember { DebounceClickEvent.get() }
    // inCart selects the whole style set, so colors, elevation, shape and border switch together.
    val props = if (inCart) AddToBagButtonProps.inCartProps
    else AddToBagButtonProps.notInCartProps
    Button(
        // Each tap goes through the debouncer before reaching onClick.
        onClick = { click.clickEvent { onClick() }.invoke() },
        modifier = Modifier
            .widthIn(min = 140.dp),
        enabled = enabled,
        colors = props.colors,
        elevation = props.elevation,
        shape = props.shape,
        border = props.border,
    ) {
        // The label color comes from the button's own colors for the current enabled state, so
        // text and background stay consistent.
        Text(
            text = label,
            color = props.colors.contentColor(enabled).value,
            textAlign = TextAlign.Center,
            style = CapsuleTypography.callout,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Renders the not-in-cart style with a fixed label under the app theme.
 */
@Preview
@Composable
private fun OTCProductDetailsQuantityControlAddToCartPreview() {
    CapsuleTheme {
        AddOrRemoveFromBag(
            inCart = false,
            label = "ADD TO BAG",
            onClick = {}
        )
    }
}

/**
 * Renders the in-cart style with a fixed label under the app theme.
 */
@Preview
@Composable
private fun OTCProductDetailsQuantityControlRemoveFromCartPreview() {
    CapsuleTheme {
        AddOrRemoveFromBag(
            inCart = true,
            label = "REMOVE",
            onClick = {}
        )
    }
}
