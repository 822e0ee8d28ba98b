/*
 * Renders a pill-shaped quantity stepper that shows a plus icon at zero or the current number when
 * collapsed, and opens into minus, number and plus controls when tapped. The caller owns the
 * quantity: the picker only displays the value it is given and reports proposed values through
 * onQuantityChanged. Every tap restarts one shared coroutine job that collapses the picker after
 * pickerDelay milliseconds, so it stays open only while the user keeps tapping. QuantityButton
 * draws each icon and becomes clickable only when enabled and given a handler.
 */
package com.rennolin.capsule.ui.otc.v2.shared.main.content.item

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.module.api.data.utils.utils.HorizontalSpacer

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Base size in dp, scaled by font scale, used for the picker height, the button size and the
 * minimum width of the expanded number.
 */
private const val DEFAULT_QTY_PICKER_HEIGHT = 32
private const val INCREMENT = 1
/**
 * Milliseconds without a tap before an expanded picker collapses.
 */
private const val QUANTITY_PICKER_DELAY = 4000L

@Composable
fun OTCQuantityPicker(
    modifier: Modifier = Modifier,
    quantity: Int,
    minQuantity: Int = 0,
    maxQuantity: Int = 99,
    increment: Int = INCREMENT,
    pickerDelay: Long = QUANTITY_PICKER_DELAY,
    onQuantityChanged: (Int) -> Unit,
) {
    // Held with remember rather than rememberSaveable, so the picker starts collapsed after
    // recreation.
    var isExpanded by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // At most one close job is pending; closePickerWithDelay cancels the old one before launching,
    // so each tap resets the countdown. With 4000 ms and taps at 0 and 3000 ms, the picker closes
    // at 7000 ms.
    var closePickerJob by remember { mutableStateOf<Job?>(null) }
    val hapticFeedback = LocalHapticFeedback.current

    // Close picker with delay
    val closePickerWithDelay = {
        closePickerJob?.cancel()

        closePickerJob = coroutineScope.launch {
            // delay is cancellable, so a cancelled job stops here and never touches isExpanded;
            // the scope is also cancelled when the picker leaves composition.
            delay(pickerDelay)

            if (isExpanded) {
                isExpanded = false
            }
        }
    }

    // Determine text style and colors based on quantity and expanded state
    val numericTextScale = LocalConfiguration.current.fontScale.coerceAtLeast(1f)
    val pickerStyle = when {
        // Reduces to isExpanded || quantity != 0, so Secondary is used only when collapsed at
        // zero.
        isExpanded || (!isExpanded && quantity != 0) -> QuantityPickerStyle.Primary
        else -> QuantityPickerStyle.Secondary
    }

    // Height is 32 dp times the font scale, floored at 1, so a scale of 0.85 keeps 32 dp while 1.3
    // gives 41.6 dp.
    Box(
        modifier = modifier
            .height(DEFAULT_QTY_PICKER_HEIGHT.dp * numericTextScale)
            .shadow(
                elevation = 2.dp,
                shape = RoundedCornerShape(50),
                ambientColor = DefaultShadowColor.copy(.5f),
                spotColor = DefaultShadowColor.copy(.5f)
            )
            .drawBehind {
                // A corner radius of half the height gives fully rounded ends at any width.
                drawRoundRect(
                    color = pickerStyle.backgroundColor,
                    cornerRadius = CornerRadius(size.height / 2, size.height / 2)
                )
            }
            // Consume taps so they don't reach the parent
            .pointerInput(Unit) {
                detectTapGestures(onTap = {

                })
            }
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // The wider side is used as width so collapsed content is never narrower than it
                // is tall, e.g. 20 wide by 32 high becomes 32 wide.
                val size = maxOf(placeable.width, placeable.height)

                // Only the width is widened; the height stays the measured height.
                layout(size, placeable.height) {
                    // Centres narrower content horizontally; in the 20-by-32 example x is (32 -
                    // 20) / 2 = 6.
                    placeable.place(
                        x = ((size - placeable.width)
                            .coerceAtLeast(0)) / 2,
                        y = 0
                    )
                }
            }
            .animateContentSize()
        , contentAlignment = Alignment.Center
    ) {
        // Expanded shows the full stepper; collapsed shows a single tappable target that opens it.
        if (isExpanded) {
            // Expanded picker with add/numeric/remove buttons
            Row(
                modifier = Modifier.padding(horizontal = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Enabled while quantity is above zero, not above minQuantity, because stepping
                // down from the minimum clears the item.
                QuantityButton(
                    type = QuantityButtonType.REMOVE,
                    enabled = quantity > 0,
                    style = pickerStyle,
                    onClick = {
                        val newQuantity = if (quantity == minQuantity) {
                            // Stepping down from minQuantity goes straight to zero: with
                            // minQuantity 2 and quantity 2 the result is 0, not 1, while quantity
                            // 3 with increment 2 becomes 1 clamped up to 2.
                            0
                        } else {
                            (quantity - increment).coerceIn(minQuantity, maxQuantity)
                        }
                        onQuantityChanged(newQuantity)
                        
                        if (newQuantity == 0) {
                            // The delayed close scheduled afterwards then finds isExpanded false
                            // and does nothing.
                            isExpanded = false // Close picker when reaching 0
                        }
                        
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                        closePickerWithDelay()
                    }
                )

                // Fixed gaps keep the number away from both buttons.
                HorizontalSpacer(8.dp)

                // Quantity display
                Text(
                    modifier = Modifier.defaultMinSize(minWidth = DEFAULT_QTY_PICKER_HEIGHT.dp),
                    text = quantity.toString(),
                    style = pickerStyle.textStyle,
                    textAlign = TextAlign.Center
                )

                HorizontalSpacer(8.dp)

                // Disabled at maxQuantity; otherwise the step is clamped, so with maxQuantity 8
                // and increment 3, quantity 7 becomes 8.
                QuantityButton(
                    type = QuantityButtonType.ADD,
                    enabled = quantity < maxQuantity,
                    style = pickerStyle,
                    onClick = {
                        val newQuantity = (quantity + increment).coerceIn(minQuantity, maxQuantity)
                        onQuantityChanged(newQuantity)
                        
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                        closePickerWithDelay()
                    }
                )
            }
        } else {
            // The tap handler covers the whole collapsed content, not only the icon.
            val contentModifier = Modifier.clickable {
                isExpanded = true
                if (quantity == 0) {
                    // Opening from zero also sets a first quantity of increment clamped into
                    // range, e.g. minQuantity 2 with increment 1 gives 2.
                    onQuantityChanged(increment.coerceIn(minQuantity, maxQuantity))
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                }
                // Starts the countdown so a picker opened and left alone still closes.
                closePickerWithDelay()
            }

            Box(
                modifier = contentModifier,
                contentAlignment = Alignment.TopStart
            ) {
                if (quantity == 0) {
                    // No onClick is passed, so this button adds no clickable of its own and the
                    // tap is handled by the enclosing Box.
                    QuantityButton(
                        type = QuantityButtonType.ADD,
                        style = pickerStyle
                    )
                } else {
                    Text(
                        modifier = Modifier.padding(8.dp),
                        text = quantity.toString(),
                        style = pickerStyle.textStyle
                    )
                }
            }
        }
    }
}

/**
 * Draws the plus or minus icon at the picker's base size, tinted by the style and enabled state,
 * with a localized content description.
 */
@Composable
private fun QuantityButton(
    modifier: Modifier = Modifier,
    type: QuantityButtonType,
    enabled: Boolean = true,
    style: QuantityPickerStyle = QuantityPickerStyle.Primary,
    onClick: (() -> Unit)? = null
) {
    // Unlike the picker height, this scale is not floored at 1, so icons can shrink below 32 dp
    // inside a container that stays at least 32 dp tall.
    val numericTextScale = LocalConfiguration.current.fontScale

    val icon = when (type) {
        QuantityButtonType.ADD -> painterResource(R.drawable.ic_plus_qty_picker)
        QuantityButtonType.REMOVE -> painterResource(R.drawable.ic_minus_qty_picker)
    }

    val description = when (type) {
        QuantityButtonType.ADD -> stringResource(R.string.add)
        QuantityButtonType.REMOVE -> stringResource(R.string.remove)
    }

    // Clickable only when enabled and a handler exists; indication is null, so taps show no
    // ripple.
    val contentModifier = modifier
        .size(DEFAULT_QTY_PICKER_HEIGHT.dp * numericTextScale)
        .then(
            if (enabled && onClick != null) Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onClick?.invoke() }
            else Modifier
        )

    // Disabled buttons keep their place but use the style's disabled colour.
    Icon(
        modifier = contentModifier,
        painter = icon,
        tint = if (enabled) style.foregroundColor else style.foregroundDisabledColor,
        contentDescription = description
    )
}

/**
 * Preview host that owns the quantity in saveable state and writes back every value the picker
 * reports, as a real caller would.
 */
@Preview
@Composable
private fun OTCQuantityPickerPreview() {
    CapsuleTheme {
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            HorizontalSpacer(50.dp)

            // The Unit key never changes, so the state is created once and survives recomposition.
            val quantity = rememberSaveable(Unit) {
                mutableIntStateOf(0)
            }

            OTCQuantityPicker(
                quantity = quantity.intValue,
                minQuantity = 0,
                maxQuantity = 8,
                increment = 1,
                pickerDelay = 5000,
                onQuantityChanged = {
                    quantity.intValue = it
                }
            )

        }
    }
}

/**
 * Second preview host with the same setup as the first.
 */
@Preview
@Composable
private fun OTCQuantityPickerPreview2() {
    CapsuleTheme {
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            HorizontalSpacer(50.dp)

            val quantity = rememberSaveable(Unit) {
                mutableIntStateOf(0)
            }

            OTCQuantityPicker(
                quantity = quantity.intValue,
                minQuantity = 0,
                maxQuantity = 8,
                increment = 1,
                pickerDelay = 5000,
                onQuantityChanged = {
                    quantity.intValue = it
                }
            )

        }
    }
}
