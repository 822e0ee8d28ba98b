/*
 * Renders one product category as a tappable header with a chevron, above a horizontally scrolling
 * list of its items, all on the background colour of one shared list style. EssentialsCategoryRow
 * splits the style's content padding: the header keeps the top edge, the outer column keeps the
 * bottom edge, and a gap that grows with font scale separates the header from the list. Item
 * callbacks pass straight through to OTCItemHorizontalList, and its scroll events are reported
 * together with the category name.
 */
package com.rennolin.capsule.ui.otc.v2.shared.main.content.category

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.rennolin.capsule.design.system.utils.copy
import com.rennolin.capsule.ui.otc.v2.shared.main.content.item.OTCItemHorizontalList
import com.rennolin.capsule.ui.otc.v2.shared.main.content.item.OTCItemListStyle
import com.module.api.data.utils.utils.HorizontalSpacer
import com.module.api.data.utils.utils.VerticalSpacer
import com.module.core.models.otc.OTCItemWithQuantity

@Composable
fun EssentialsCategoryRow(
    style: OTCItemListStyle = OTCItemListStyle.essentialsStyle,
    categoryName: String,
    onCategoryClicked: () -> Unit,
    items: List<OTCItemWithQuantity>,
    onItemQuantityChanged: (OTCItemWithQuantity) -> Unit,
    onItemClicked: (OTCItemWithQuantity) -> Unit,
    onItemVisible: ((OTCItemWithQuantity) -> Unit)? = null,
    onCategoryScrolled: ((categoryName: String) -> Unit)? = null,
    areItemBadgesEnabled: Boolean = false,
) {
    // With no items, nothing is drawn, not even the header, so an empty category takes up no
    // space.
    if (items.isEmpty()) return

    // fontScale is the system text-size multiplier; at 1.3 the 16 dp gap below becomes 20.8 dp.
    // The suppression only silences the deprecation warning on this read.
    @Suppress("DEPRECATION")
    val fontScale = LocalConfiguration.current.fontScale

    // The top padding is zeroed here because the header applies it, while the bottom padding stays
    // here because the header and list both drop theirs, so each vertical edge is padded once.
    Column(
        modifier = Modifier
            .background(style.backgroundColor)
            .padding(style.contentPadding.copy(top = 0.dp))
            .fillMaxWidth()
    ) {
        CategoryHeader(
            contentPadding = style.contentPadding.copy(bottom = 0.dp),
            categoryName = categoryName,
            onCategoryClicked = onCategoryClicked
        )

        // Spacing grows with the system font scale
        VerticalSpacer(16.dp.times(fontScale))

        // The copy keeps every other setting of style, such as its background colour, and zeroes
        // only the bottom padding, which the column already adds.
        val listStyle = style.copy(
            contentPadding = style.contentPadding.copy(bottom = 0.dp)
        )

        OTCItemHorizontalList(
            style = listStyle,
            items = items,
            onItemQuantityChanged = onItemQuantityChanged,
            onItemClicked = onItemClicked,
            onItemVisible = onItemVisible,
            onScrolled = { onCategoryScrolled?.invoke(categoryName) },
        )
    }
}

@Composable
private fun CategoryHeader(
    contentPadding: PaddingValues,
    categoryName: String,
    onCategoryClicked: () -> Unit,
) {
    // Because clickable comes after padding, only the content inside the padding responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(contentPadding)
            .clickable(onClick = onCategoryClicked),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = categoryName,
            style = CapsuleTypography.heading3,
            color = CapsuleColorPalette.blue50
        )

        HorizontalSpacer(16.dp)

        // A null contentDescription marks the chevron as decorative, since the text beside it
        // already names the row.
        Icon(
            imageVector = Icons.Default.ChevronRight,
            contentDescription = null,
            tint = CapsuleColorPalette.blue50
        )
    }
}

@Preview
@Composable
private fun EssentialsCategoryRowPreview() {
    CapsuleTheme {
    }
}
