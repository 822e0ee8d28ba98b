/*
 * Draws a clickable product card that stacks an item's image, name, dosage and price in a column,
 * with an optional badge over the image's bottom edge and a quantity picker pinned to the
 * top-right corner. Every width, height, spacing, padding and offset taken from the style is
 * multiplied by the system font scale, so the whole card grows with the user's text size. Two
 * extension properties choose badge colours from the badge name. Three previews show the card with
 * each of the three styles.
 */
package com.rennolin.capsule.ui.otc.v2.shared.main.content.item

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.rennolin.capsule.design.system.utils.scale
import com.rennolin.capsule.design.system.utils.shadow
import com.module.api.data.utils.utils.VerticalSpacer
import com.module.bff.util.CurrencyUtils
import com.module.core.models.otc.OTCItemBadge
import com.module.core.models.otc.OTCItem
import com.module.core.models.otc.OTCItemWithQuantity

/**
 * The outer Box layers its children in call order: the column first, then the badge, then the
 * quantity picker, so each later one draws over the earlier ones. The card holds no quantity of
 * its own; it shows whatever item.quantity the caller passes and only reports changes through
 * onQuantityChanged.
 */
@Composable
fun OTCItemCard(
    style: OTCItemCardStyle = OTCItemCardStyle.essentialsStyle,
    item: OTCItemWithQuantity,
    onQuantityChanged: (Int) -> Unit,
    onItemClicked: () -> Unit
) {
    // Style sizes are plain numbers turned into dp after scaling. For example, defaultSpacing 16
    // at fontScale 1.3 gives 20.8dp between the image and the name, and 16 / 2 * 1.3 = 10.4dp
    // between the text rows.
    val fontScale = LocalConfiguration.current.fontScale
    val scaledSpacing = (style.defaultSpacing / 2 * fontScale).dp
    val defaultSpacing = (style.defaultSpacing * fontScale).dp

    // With no preferredCardWidth the empty Modifier is used, so the Box takes the width of its
    // content instead of a fixed width.
    Box(
        modifier = Modifier.then(
            style.preferredCardWidth?.let { Modifier.width((it * fontScale).dp) }
                ?: Modifier
        )
    ) {
        // Modifier order matters here. The shadow wraps everything. Clickable comes before
        // padding, so the padded area is part of the tap target. Background also comes before
        // padding, so the colour fills the padding as well as the content.
        Column(
            modifier = Modifier
                .then(style.shadow?.let { Modifier.shadow(it) } ?: Modifier)
                .clickable { onItemClicked() }
                .background(style.backgroundColor)
                .then(style.padding?.let { Modifier.padding(it.scale(fontScale)) } ?: Modifier),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The image is centred even though the column aligns children to the start.
            // ContentScale.Fit keeps the picture's aspect ratio inside the scaled box.
            AsyncImage(
                model = item.imageURL,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(
                        width = (style.imageSize.width * fontScale).dp,
                        height = (style.imageSize.height * fontScale).dp
                    ),
                contentScale = ContentScale.Fit
            )
            VerticalSpacer(defaultSpacing)
            // If the name already wraps onto two lines, the added newline would start a third
            // line, which maxLines = 2 cuts off. Names longer than two lines end in an ellipsis.
            Text(
                text = item.name + "\n", // trailing newline keeps the name two lines tall
                modifier = Modifier.fillMaxWidth(),
                color = CapsuleColorPalette.blue50,
                style = CapsuleTypography.body,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            VerticalSpacer(scaledSpacing)
            // A null dosage becomes an empty string, so this row keeps its place in the column
            // instead of being skipped.
            Text(
                text = item.dosage ?: "",
                modifier = Modifier.fillMaxWidth(),
                color = CapsuleColorPalette.blue50,
                style = CapsuleTypography.small,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            VerticalSpacer(scaledSpacing)
            // No overflow is set, so a price too wide for the card is clipped rather than
            // ellipsized.
            Text(
                text = CurrencyUtils.convertDollarsToDollarString(item.price),
                modifier = Modifier.fillMaxWidth(),
                color = CapsuleColorPalette.blue50,
                style = CapsuleTypography.body,
                maxLines = 1
            )
        }
        // Drawn after the column so the badge sits on top of it. The offset starts the badge at
        // the card's top-left padding, then drops it by the scaled image height less half the
        // badge height. That centres the badge on the image's bottom edge. For example, with top
        // padding 8, image height 80, fontScale 1 and overline line height 16: 8 + 80 - (16 + 12) /
        // 2 = 74dp.
        item.badge?.let { badge ->
            OTCItemBadge(
                modifier = Modifier.offset(
                    x = (style.padding?.calculateStartPadding(LayoutDirection.Ltr)
                        ?: 0.dp) * fontScale,
                    y = ((style.padding?.calculateTopPadding()
                        ?: 0.dp) * fontScale) + (style.imageSize.height * fontScale).dp - ((CapsuleTypography.overline.lineHeight.value * fontScale).dp + 12.dp) / 2
                ),
                badge = badge,
            )
        }
        // The picker is aligned to the Box's top-right corner and then nudged by the style's
        // scaled offset. Because it is drawn last, it stays above the badge and the column.
        OTCQuantityPicker(
            Modifier
                .align(Alignment.TopEnd)
                .then(
                    style.quantityPickerOffset?.let {
                        // The offset is scaled like every other style value. For example, an
                        // offset of (-8, 8) at fontScale 1.5 becomes (-12dp, 12dp).
                        Modifier.offset(
                            x = (it.x * fontScale).dp,
                            y = (it.y * fontScale).dp
                        )
                    } ?: Modifier),
            item.quantity,
            item.minQuantity,
            item.maxQuantity,
            onQuantityChanged = onQuantityChanged
        )
    }
}

/**
 * The badge name is matched case-insensitively. "New" or "NEW" gets brandYellow, while any other
 * name, such as "Buy 2, get 1 Free", falls back to green10.
 */
val OTCItemBadge.backgroundColor
    get() = when (name.lowercase()) {
        "new" -> CapsuleColorPalette.brandYellow
        else -> CapsuleColorPalette.green10
    }

/**
 * Every badge uses the same text colour, whatever its name or background.
 */
val OTCItemBadge.foregroundColor
    get() = CapsuleColorPalette.blue50

/**
 * This preview uses a name long enough to test the two-line ellipsis, with a "New" badge that
 * takes the yellow background.
 */
@Preview
@Composable
fun OTCItemCardEssentialsPreview() {
    CapsuleTheme {
        // The cream Row background shows how the card's own background and shadow look against a
        // page colour.
        Row(
            modifier = Modifier
                .background(CapsuleColorPalette.brandCream),
        ) {
            OTCItemCard(
                style = OTCItemCardStyle.essentialsStyle,
                item = OTCItemWithQuantity(
                    item = OTCItem(
                        id = "1",
                        minQuantity = 0,
                        maxQuantity = 99,
                        name = "Energy Drink Energy Drink Energy DrinkEnergy Drink",
                        dosage = "Extra Strength",
                        imageURL = "https://cdn.example/otc/item.webp",
                        price = 29.99f,
                        badge = OTCItemBadge(id = "1", name = "New"),
                        description = "",
                        unavailableReasons = emptyList(),
                        imageURLs = null,
                        pharmacistNotes = null,
                        activeIngredients = null,
                    ),
                    quantity = 8,
                ),
                onQuantityChanged = {},
                onItemClicked = {}
            )
        }
    }
}

/**
 * This preview uses the upsell style with a promotional badge name, so the badge takes the green
 * fallback colour.
 */
@Preview
@Composable
fun OTCItemCardUpsellPreview() {
    CapsuleTheme {
        Row(
            modifier = Modifier
                .background(CapsuleColorPalette.brandCream),
        ) {
            OTCItemCard(
                style = OTCItemCardStyle.upsellStyle,
                item = OTCItemWithQuantity(
                    item = OTCItem(
                        id = "1",
                        minQuantity = 0,
                        maxQuantity = 99,
                        name = "Energy DrinkEnergy Drink Energy Drink",
                        dosage = "Extra Strength",
                        imageURL = "https://cdn.example/otc/item.webp",
                        price = 29.99f,
                        badge = OTCItemBadge(id = "id", name = "Buy 2, get 1 Free"),
                        description = "",
                        unavailableReasons = emptyList(),
                        imageURLs = null,
                        pharmacistNotes = null,
                        activeIngredients = null,
                    ),
                    quantity = 8,
                ),
                onQuantityChanged = {},
                onItemClicked = {}
            )
        }
    }
}

/**
 * The short single-line name here shows the trailing newline holding the name area at two lines
 * tall.
 */
@Preview
@Composable
fun OTCItemCardUpsell2Preview() {
    CapsuleTheme {
        Row(
            modifier = Modifier
                .background(CapsuleColorPalette.brandCream),
        ) {
            OTCItemCard(
                style = OTCItemCardStyle.upsell2Style,
                item = OTCItemWithQuantity(
                    item = OTCItem(
                        id = "1",
                        minQuantity = 0,
                        maxQuantity = 99,
                        name = "Energy Drink",
                        dosage = "Extra Strength",
                        imageURL = "https://cdn.example/otc/item.webp",
                        price = 29.99f,
                        badge = OTCItemBadge(id = "id", name = "Buy 4, get 1 Free"),
                        description = "",
                        unavailableReasons = emptyList(),
                        imageURLs = null,
                        pharmacistNotes = null,
                        activeIngredients = null,
                    ),
                    quantity = 8,
                ),
                onQuantityChanged = {},
                onItemClicked = {}
            )
        }
    }
}
