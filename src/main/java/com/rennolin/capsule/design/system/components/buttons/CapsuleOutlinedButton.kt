/*
 * Draws an outlined button whose caption is upper-cased, padded by size and optionally followed by
 * a trailing icon. The content colour for the current enabled state tints the border and, unless
 * textColor is set, the caption, so both change together when the button is disabled. Clicks pass
 * through a remembered DebounceClickEvent before reaching onClick. Two previews show the MEDIUM
 * and LARGE sizes inside CapsuleTheme.
 */
package com.rennolin.capsule.design.system.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonColors
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.module.bff.util.DebounceClickEvent
import com.module.bff.util.get

/**
 * 아웃라인 버튼
 * @param textColor 텍스트에 별도의 색을 주려면 활성화 / 기본값은 버튼의 기본 색상
 */
@Composable
fun CapsuleOutlinedButton(
    size: ButtonSize,
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier
        .fillMaxWidth(),
    colors: ButtonColors = CapsuleButtonColors.outlinedButtonColors(),
    enabled: Boolean = true,
    textColor: Color = Color.Unspecified,
    trailingIcon: (@Composable () -> Unit)? = null
) {
    // The padding is applied to the caption, not the button, so it adds to the button's own inner
    // padding; MEDIUM gives 12dp on each side and 6dp above and below the text.
    val btnPadding = when (size) {
        ButtonSize.MEDIUM -> PaddingValues(horizontal = 12.dp, vertical = 6.dp)
        ButtonSize.LARGE -> PaddingValues(horizontal = 24.dp, vertical = 14.dp)
        ButtonSize.SMALL -> PaddingValues(horizontal = 4.dp, vertical = 2.dp)
    }
    // remember keeps one event object across recompositions, so any state it holds between clicks
    // is not reset.
    val event = remember { DebounceClickEvent.get() }
    // Read once here and reused for the border and the default caption colour.
    val contentColor = colors.contentColor(enabled).value

    OutlinedButton(
        onClick = event.clickEvent { onClick() },
        shape = capsuleButtonShape,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        border = BorderStroke(1.dp, color = contentColor),
    ) {
        Text(
            text = text.toUpperCase(Locale.current),
            color = if (textColor != Color.Unspecified) textColor else contentColor,
            style = CapsuleTypography.callout,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(btnPadding)
                .then(
                    if (trailingIcon != null) {
                        // The button's content is a row, so weight gives the caption the width the
                        // icon leaves and pushes the icon to the end.
                        Modifier.weight(1f)
                    } else {
                        Modifier
                    }
                )
        )

        // With no icon, the caption alone is centred in the row.
        trailingIcon?.invoke()

    }
}

@Preview(showBackground = true)
@Composable
fun CapsuleOutlinedButtonPreview() {
    CapsuleTheme {
        CapsuleOutlinedButton(onClick = { }, text = "HELLO", size = ButtonSize.MEDIUM)
    }
}

@Preview(showBackground = true)
@Composable
fun CapsulePrimaryButtonPreview2() {
    CapsuleTheme {
        // A bare Modifier replaces the default fillMaxWidth, so this preview shows the button at
        // its content width.
        CapsuleOutlinedButton(onClick = { }, text = "HELLO", modifier = Modifier, size = ButtonSize.LARGE)
    }
}
