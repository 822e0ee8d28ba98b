/*
 * Draws a tappable row of an optional leading icon, caption text and an optional trailing icon,
 * all tinted with one color. CapsuleTooltipButton does the layout, and the other buttons only fix
 * its icons and colors. The string-resource info overload resolves its text and then delegates to
 * the String overload. The previews render each variant in light and dark themes.
 */
package com.rennolin.capsule.design.system.components.buttons

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.design.system.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme

@Composable
fun CapsuleTooltipButton(
    modifier: Modifier = Modifier,
    @DrawableRes leadingIcon: Int? = null,
    text: String,
    @DrawableRes trailingIcon: Int? = null,
    color: Color,
    onTap: () -> Unit,
) {
    // The click handler is chained after the caller's modifier, so the whole row, gaps included,
    // is the tap target.
    Row(
        modifier = modifier.clickable { onTap() },
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null icon emits nothing, so spacedBy adds no gap for it. With both icons the row has
        // three children and two 12dp gaps.
        leadingIcon?.let {
            Icon(
                painter = painterResource(leadingIcon),
                modifier = Modifier.size(20.dp),
                contentDescription = null,
                tint = color
            )
        }

        // Copying the caption style with color makes the text match the icon tints instead of the
        // theme's caption color.
        Text(
            text = text,
            style = MaterialTheme.typography.caption.copy(color = color)
        )

        // The trailing icon is drawn at 14dp, smaller than the 20dp leading icon.
        trailingIcon?.let {
            Icon(
                painter = painterResource(trailingIcon),
                modifier = Modifier.size(14.dp),
                contentDescription = null,
                tint = color
            )
        }
    }
}

@Composable
fun CapsuleTooltipInfoButton(
    modifier: Modifier = Modifier,
    text: String,
    onTap: () -> Unit
) {
    // The arguments are positional, so their order must match CapsuleTooltipButton's parameters.
    // The trailing icon is null.
    CapsuleTooltipButton(modifier, R.drawable.ic_info, text, null, CapsuleColorPalette.blue50, onTap = onTap)
}

@Composable
fun CapsuleTooltipInfoButton(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
    onTap: () -> Unit
) {
    CapsuleTooltipInfoButton(modifier, stringResource(textRes), onTap)
}

@Composable
fun CapsuleTooltipActionButton(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
    onTap: () -> Unit
) {
    CapsuleTooltipButton(
        modifier,
        text = stringResource(textRes),
        trailingIcon = R.drawable.ic_chevron_right,
        color = CapsuleColorPalette.green60,
        onTap = onTap
    )
}

@PreviewLightDark
@Composable
fun CapsuleTooltipButtonPreview() {
    CapsuleTheme {
        Row {
            // The first preview omits the leading icon and the second includes it, so both layouts
            // can be compared.
            CapsuleTooltipButton(
                text = "Item",
                trailingIcon = R.drawable.ic_chevron_right,
                color = CapsuleColorPalette.green60
            ) {}

            CapsuleTooltipButton(
                leadingIcon = R.drawable.ic_info,
                text = "Item",
                trailingIcon = R.drawable.ic_chevron_right,
                color = CapsuleColorPalette.blue50
            ) {}

        }
    }
}

@PreviewLightDark
@Composable
fun CapsuleTooltipInfoButtonPreview() {
    CapsuleTheme {
        CapsuleTooltipInfoButton(
            text = "Item",
            onTap = {},
        )
    }
}

@PreviewLightDark
@Composable
fun CapsuleTooltipActionButtonPreview() {
    CapsuleTheme {
        // The platform's ok string gives the preview a valid resource.
        CapsuleTooltipActionButton(textRes = android.R.string.ok, onTap = {})
    }
}
