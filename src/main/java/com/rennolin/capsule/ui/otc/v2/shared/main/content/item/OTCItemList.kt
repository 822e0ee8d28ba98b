/*
 * Shows OTC item cards in Compose, either as a vertical grid or as a horizontal row, with both
 * layouts styled by an OTCItemListStyle. A card reports a quantity change as a copy of its item
 * carrying the new quantity, so the caller keeps the list state and must pass the updated items
 * back in. Both layouts can report which items become visible by mapping indexes from the lazy
 * state's listener back into the items list. The grid can also add a full-width contact-us entry
 * after the cards. Preview functions render each layout in both the essentials and the upsell
 * style.
 */
package com.rennolin.capsule.ui.otc.v2.shared.main.content.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.showdoctor.content.CapsulePreviews
import com.rennolin.capsule.ui.utils.addOnItemVisibleListener
import com.module.core.models.otc.OTCItemWithQuantity

/**
 * Lays the cards out in a lazy grid, scaling the spacing and any adaptive card width by the system
 * font scale so that larger text gets wider cells and gaps.
 */
@Composable
fun OTCItemList(
    style: OTCItemListStyle = OTCItemListStyle.essentialsStyle,
    items: List<OTCItemWithQuantity>,
    onItemQuantityChanged: (OTCItemWithQuantity) -> Unit,
    onItemClicked: (OTCItemWithQuantity) -> Unit,
    showContactUsItem: Boolean = false,
    onChatButtonClicked: () -> Unit = {},
    onItemVisible: ((OTCItemWithQuantity) -> Unit)? = null,
) {
    val configuration = LocalConfiguration.current
    val fontScale = configuration.fontScale
    val lazyGridState = rememberLazyGridState()
    // The listener hands back grid indexes, and getOrNull drops any index past the items, such as
    // the contact-us entry at index items.size when it is shown.
    if (onItemVisible != null) {
        lazyGridState.addOnItemVisibleListener {
            items.getOrNull(it)?.let { item ->
                onItemVisible(item)
            }
        }
    }
    val entireModifier = Modifier
        .fillMaxSize()
        .background(style.backgroundColor)
    // With a preferred width of 150 at font scale 1.2, columns are at least 180dp wide and their
    // count follows the screen width; without a preferred width the grid always has two columns.
    val columnType = style.itemStyle.preferredCardWidth?.let {
        GridCells.Adaptive((it * fontScale).dp)
    } ?: GridCells.Fixed(2)
    LazyVerticalGrid(
        columns = columnType,
        modifier = entireModifier,
        state = lazyGridState,
        contentPadding = style.contentPadding,
        verticalArrangement = Arrangement.spacedBy((style.spacing * fontScale).dp),
        horizontalArrangement = Arrangement.spacedBy((style.spacing * fontScale).dp),
        content = {
            items(items) {
                OTCItemCard(
                    style = style.itemStyle.copy(null),
                    item = it,
                    onQuantityChanged = { newQuantity ->
                        onItemQuantityChanged(it.copy(quantity = newQuantity))
                    },
                    onItemClicked = { onItemClicked(it) },
                )
            }
            if (showContactUsItem) {
                // maxLineSpan makes the entry fill a whole row for any column count, and the extra
                // 24dp top gap is only added when cards come before it.
                item(span = { GridItemSpan(maxLineSpan) }) {
                    EssentialsContactUsSearchItem(
                        modifier = Modifier
                            .padding(4.dp)
                            .padding(top = if (items.isNotEmpty()) 24.dp else 0.dp),
                        onChatButtonClicked = onChatButtonClicked,
                    )
                }
            }
        },
    )
}

/**
 * Shows the same cards in a single horizontally scrolling row that fills the width, passing the
 * item style to each card unchanged.
 */
@Composable
fun OTCItemHorizontalList(
    style: OTCItemListStyle = OTCItemListStyle.essentialsStyle,
    items: List<OTCItemWithQuantity>,
    onItemQuantityChanged: (OTCItemWithQuantity) -> Unit,
    onItemClicked: (OTCItemWithQuantity) -> Unit,
    onItemVisible: ((OTCItemWithQuantity) -> Unit)? = null,
    onScrolled: (() -> Unit)? = null,
) {
    val configuration = LocalConfiguration.current
    val fontScale = configuration.fontScale
    val lazyListState = rememberLazyListState()
    if (onItemVisible != null) {
        lazyListState.addOnItemVisibleListener {
            items.getOrNull(it)?.let { item ->
                onItemVisible(item)
            }
        }
    }
    // isScrollInProgress is read during composition, so the effect enters when a scroll starts and
    // leaves on the recomposition after the scroll stops. Its onDispose then calls onScrolled once
    // at the end of each scroll, and also if the row leaves composition mid-scroll.
    if (onScrolled != null && lazyListState.isScrollInProgress) {
        DisposableEffect(Unit) {
            onDispose { onScrolled() }
        }
    }
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .background(style.backgroundColor),
        state = lazyListState,
        contentPadding = style.contentPadding,
        horizontalArrangement = Arrangement.spacedBy((style.spacing * fontScale).dp),
        content = {
            items(items) { item ->
                OTCItemCard(
                    style = style.itemStyle,
                    item = item,
                    onQuantityChanged = { newQuantity ->
                        onItemQuantityChanged(item.copy(quantity = newQuantity))
                    },
                    onItemClicked = { onItemClicked(item) },
                )
            }
        },
    )
}

/**
 * Each preview wraps a list in CapsuleTheme and feeds it Mocks.OTCItemsList data with no-op
 * callbacks, so it renders without any view model.
 */
@CapsulePreviews
@Composable
private fun OTCItemListEssentialsPreview() {
    CapsuleTheme {
        OTCItemList(
            items = Mocks.OTCItemsList.otcItemWithQuantities,
            onItemQuantityChanged = { },
            onItemClicked = { },
        )
    }
}

@CapsulePreviews
@Composable
private fun OTCItemListUpsellPreview() {
    CapsuleTheme {
        OTCItemList(
            style = OTCItemListStyle.upsellStyle,
            items = Mocks.OTCItemsList.otcItemWithQuantities,
            onItemQuantityChanged = { },
            onItemClicked = { },
        )
    }
}

@CapsulePreviews
@Composable
fun OTCItemHorizontalListEssentialsPreview() {
    CapsuleTheme {
        OTCItemHorizontalList(
            style = OTCItemListStyle.essentialsStyle,
            items = Mocks.OTCItemsList.otcItemWithQuantities,
            onItemQuantityChanged = { },
            onItemClicked = { },
        )
    }
}

@CapsulePreviews
@Composable
fun OTCItemHorizontalListUpsellPreview() {
    CapsuleTheme {
        OTCItemHorizontalList(
            style = OTCItemListStyle.upsellStyle,
            items = Mocks.OTCItemsList.otcItemWithQuantities,
            onItemQuantityChanged = { },
            onItemClicked = { },
        )
    }
}
