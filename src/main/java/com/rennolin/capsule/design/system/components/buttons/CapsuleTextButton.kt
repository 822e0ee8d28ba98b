package com.rennolin.capsule.design.system.components.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonColors
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography

/**
 * It represents the Capsule's TextButton UI.
 * @param size It specifies the button's size.
 * @param colors It specifies text and line color.
 * @param text A string to display as the button's text label.
 * @param modifier Compose modifier for a whole button.
 * @param contentPadding Button internal padding.
 */
@Composable
fun CapsuleTextButton(
    size: ButtonSize,
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    colors: ButtonColors = CapsuleButtonColors.textButtonColors(),
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = 0.dp,
        vertical = 0.dp
    )
) {
    // LARGE throws during composition, so callers may pass only SMALL or MEDIUM; each maps to one
    // typography style.
    val textStyle: TextStyle = when(size) {
        ButtonSize.SMALL -> CapsuleTypography.calloutSmall
        ButtonSize.MEDIUM -> CapsuleTypography.callout
        ButtonSize.LARGE -> throw IllegalArgumentException("The ButtonSize.LARGE variant cannot be applied to a TextButton.")
    }
    // Read once for the current enabled state, so the text and its underline always share one
    // color, also when disabled.
    val color = colors.contentColor(enabled = enabled).value
    // drawLine takes pixels, so 1dp is converted with the current density; at density 2.5 the
    // stroke is 2.5px wide.
    val lineWidth = with(LocalDensity.current) { 1.dp.toPx() }

    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = capsuleButtonShape,
        contentPadding = contentPadding,
        content = {
            Text(
                text = text.toUpperCase(Locale.current),
                style = textStyle,
                color = color,
                modifier = Modifier.drawWithContent {
                    // The text is drawn first, so the underline paints over it. The line runs at y
                    // = height, the Text's bottom edge.
                    drawContent() // Draws the Button's text.

                    // Draws a bottom line.
                    drawLine(
                        color = color,
                        start = Offset(0f, y = this.size.height),
                        end = Offset(x = this.size.width, y = this.size.height),
                        strokeWidth = lineWidth,
                    )
                }
            )
        }
    )
}
