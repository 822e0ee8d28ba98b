/*
 * Renders one item badge as a small box with 3dp rounded corners and 8 by 6 dp inner padding,
 * filled and tinted with the colours held by the badge model. Both colour helpers read the single
 * pair built by colorsFor, so the fill and the text colour always come from the same badge.
 */
package com.rennolin.capsule.ui.otc.v2.shared.main.content.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.module.core.models.otc.OTCItemBadge

@Composable
fun OTCItemBadge(
    modifier: Modifier = Modifier,
    badge: OTCItemBadge
) {
    // Background is applied before padding, so the fill covers the padded area around the text as
    // well.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .background(getBackgroundColor(badge), shape = RoundedCornerShape(3.dp))
            .padding(horizontal = 8.dp, vertical = 6.dp)
    ) {
        // The name is upper-cased only for display, with Kotlin's locale-independent uppercase().
        Text(
            text = badge.name.uppercase(),
            color = getForegroundColor(badge),
            style = CapsuleTypography.overline
        )
    }
}

/**
 * The pair follows the badge name (OTCItemBadge.backgroundColor and foregroundColor in
 * OTCItemCard.kt): "new" is yellow, every other name green.
 */
private fun colorsFor(badge: OTCItemBadge): Pair<Color, Color> =
    badge.backgroundColor to badge.foregroundColor

private fun getBackgroundColor(badge: OTCItemBadge): Color = colorsFor(badge).first

private fun getForegroundColor(badge: OTCItemBadge): Color = colorsFor(badge).second
