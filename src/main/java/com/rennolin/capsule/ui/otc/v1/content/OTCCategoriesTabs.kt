/*
 * Renders a horizontally scrolling row of uppercase category tabs, or nothing when the list is
 * empty. The caller owns the selection: the tab row only reads selectedTabIndex, and a click
 * reports the index and label through onCategoryClicked. A null selection still positions the row
 * at the first tab, but it draws no indicator and leaves every label unhighlighted.
 */
package com.rennolin.capsule.ui.otc.v1.content

import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography

@Composable
internal fun OTCCategoriesTabs(
    categories: List<String>,
    onCategoryClicked: (categoryIndex: Int, categoryLabel: String) -> Unit,
    selectedTabIndex: Int?,
) {
    // Returning early skips the tab row entirely, so an empty list shows nothing.
    if (categories.isEmpty()) {
        return
    }

    // ScrollableTabRow needs a non-null index, so a null selection falls back to 0 for
    // positioning; the indicator below stays hidden in that case.
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex ?: 0,
        backgroundColor = CapsuleColorPalette.green10,
        edgePadding = 8.dp,
        indicator = { tabPositions ->
            if (selectedTabIndex != null) {
                TabRowDefaults.Indicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]),
                )
            }
        }
    ) {
        categories.forEachIndexed { index, category ->
            val selected = selectedTabIndex == index
            // Selection is shown by label colour as well as by the indicator, so with a null
            // selection no label is highlighted.
            val badgeContentColor = if (selected) {
                CapsuleColorPalette.blue50
            } else {
                CapsuleColorPalette.green80
            }

            // Keying remember on the callback, index and label reuses the same click lambda across
            // recompositions until one of them changes.
            val onTabClicked =
                remember(onCategoryClicked, index, category) { { onCategoryClicked(index, category) } }

            Tab(
                selected = selected,
                onClick = onTabClicked,
            ) {
                Text(
                    text = category.uppercase(),
                    modifier = Modifier.padding(16.dp),
                    color = badgeContentColor,
                    style = CapsuleTypography.overline,
                )
            }
        }
    }
}

// region Preview
@Preview
@Composable
private fun OTCCategoriesTabsPreview() {
    CapsuleTheme {
    }
}
// endregion Preview
