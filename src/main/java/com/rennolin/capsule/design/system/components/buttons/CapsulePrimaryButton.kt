/*
 * Draws a full-width Material button whose label is upper-cased in the current locale and centred,
 * with an optional trailing icon after it. Clicks go through the clickEvent wrapper of a
 * remembered DebounceClickEvent instance before reaching onClick. The size argument sets only the
 * label padding, and SMALL is rejected. A light/dark preview shows the default MEDIUM variant
 * inside CapsuleTheme.
 */
package com.rennolin.capsule.design.system.components.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonColors
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.module.bff.util.DebounceClickEvent
import com.module.bff.util.get

@Composable
fun CapsulePrimaryButton(
    size: ButtonSize = ButtonSize.MEDIUM,
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier.fillMaxWidth(),
    colors: ButtonColors = CapsuleButtonColors.primaryButtonColors(),
    enabled: Boolean = true,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // remember keeps one instance across recompositions, so any state it holds carries over
    // between clicks.
    val debounceClick = remember { DebounceClickEvent.get() }

    // The padding wraps the label, not the button. For example, LARGE gives 24 dp horizontal and
    // 14 dp vertical.
    val internalContentPadding = when (size) {
        ButtonSize.LARGE -> PaddingValues(horizontal = 24.dp, vertical = 14.dp)
        // Passing SMALL throws IllegalArgumentException during composition, so callers must use
        // LARGE or MEDIUM.
        ButtonSize.SMALL -> throw IllegalArgumentException("The ButtonSize.SMALL variant can only be applied to a TextButton.")
        ButtonSize.MEDIUM -> PaddingValues(horizontal = 12.dp, vertical = 6.dp)
    }

    // fillMaxWidth is added to the caller's modifier, so the button still spans the width when a
    // custom modifier is passed.
    Button(onClick = debounceClick.clickEvent { onClick() },
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        shape = capsuleButtonShape,
        colors = colors) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the label all the width the icon leaves, so long text ends in an
            // ellipsis instead of pushing the icon out.
            Text(
                text = text.toUpperCase(Locale.current),
                modifier = Modifier
                    .weight(1f)
                    .padding(internalContentPadding),
                color = colors.contentColor(enabled).value,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = CapsuleTypography.callout
            )
            trailingIcon?.invoke()
        }
    }
}

@PreviewLightDark
@Composable
fun CapsulePrimaryButtonPreview() {
    CapsuleTheme {
        // Uses the default size, colors and enabled state.
        CapsulePrimaryButton(onClick = { }, text = "Sample")
    }
}
