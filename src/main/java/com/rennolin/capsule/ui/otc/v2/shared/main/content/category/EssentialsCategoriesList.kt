/*
 * Renders a full-screen vertical list of essentials categories, with one row per map key in the
 * map's iteration order and an optional sticky tab bar above them. Each row gets its own
 * category's items, and the caller's click and visibility callbacks are wrapped so they also
 * receive that category name. Category clicks are tagged with their source: the tab bar or the
 * row's caret. Whole-category visibility is reported through a listener attached to the same list
 * state that drives the LazyColumn.
 */
package com.rennolin.capsule.ui.otc.v2.shared.main.content.category

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.otc.v2.shared.main.content.item.OTCItemListStyle
import com.rennolin.capsule.ui.utils.addOnItemVisibleListener
import com.module.analytic.analytics.EssentialsCategorySource
import com.module.core.models.otc.OTCItemWithQuantity

@Composable
fun EssentialsCategoriesList(
    style: OTCItemListStyle = OTCItemListStyle.essentialsStyle,
    showCategoriesTabBar: Boolean = true,
    itemsByCategory: Map<String, List<OTCItemWithQuantity>>,
    onCategoryClicked: (String, EssentialsCategorySource) -> Unit,
    onItemQuantityChanged: (OTCItemWithQuantity) -> Unit,
    onItemClicked: (OTCItemWithQuantity, String) -> Unit,
    onCategoryVisible: ((category: String) -> Unit)? = null,
    onItemVisible: ((OTCItemWithQuantity, String) -> Unit)? = null,
    onCategoryScrolled: ((category: String) -> Unit)? = null,
    areItemBadgesEnabled: Boolean = false,
) {
    // This single key list feeds the tab bar, the rows and the visibility index lookup, so all
    // three stay in the same order.
    val categories = itemsByCategory.keys.toList()
    val lazyListState = rememberLazyListState()

    // The listener is attached only when a callback is supplied. Visible index 2 maps to
    // categories[1]. Index 0 gives getOrNull(-1), which is null, so nothing is reported for it.
    onCategoryVisible?.let { onVisible ->
        lazyListState.addOnItemVisibleListener { index ->
            // -1 to avoid the header items
            categories.getOrNull(index - 1)?.let { onVisible(it) }
        }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(style.backgroundColor),
        state = lazyListState,
    ) {
        if (showCategoriesTabBar) {
            // The tab bar and its divider stay pinned at the top while the category rows scroll
            // beneath them.
            stickyHeader {
                EssentialsCategoriesTabBar(
                    categories = categories,
                    onCategoryClicked = { category ->
                        onCategoryClicked(category, EssentialsCategorySource.CategoryTab)
                    },
                    backgroundColor = style.backgroundColor,
                )
                Divider(
                    color = CapsuleColorPalette.green10,
                )
            }
        }

        items(categories.size) { index ->
            val category = categories[index]
            // The keys come from this same map, so the empty fallback only satisfies the nullable
            // lookup.
            val categoryItems = itemsByCategory[category] ?: emptyList()

            // Rows receive null when no item-visibility callback is given; otherwise the callback
            // is wrapped so it also passes the row's category.
            val onRowItemVisible = onItemVisible?.let { onItemVisible ->
                { item: OTCItemWithQuantity -> onItemVisible(item, category) }
            }

            EssentialsCategoryRow(
                style = style,
                categoryName = category,
                onCategoryClicked = { onCategoryClicked(category, EssentialsCategorySource.Caret) },
                items = categoryItems,
                onItemQuantityChanged = onItemQuantityChanged,
                onItemClicked = { onItemClicked(it, category) },
                onItemVisible = onRowItemVisible,
                onCategoryScrolled = onCategoryScrolled,
                areItemBadgesEnabled = areItemBadgesEnabled,
            )
            // A divider follows every row, including the last one.
            Divider(
                color = CapsuleColorPalette.green10,
            )
        }
    }
}

@Composable
@Preview
private fun EssentialsCategoriesListPreview() {
    CapsuleTheme {
        // Previews a single category without the visibility callback, so no listener is attached.
        EssentialsCategoriesList(
            itemsByCategory = mapOf("Allergy & Sinus" to MOCKED_OTC_ITEMS_WITH_QUANTITY),
            onCategoryClicked = { _, _ -> },
            onItemQuantityChanged = { _ -> },
            onItemClicked = { _, _ -> },
            onCategoryVisible = null
        )
    }
}
