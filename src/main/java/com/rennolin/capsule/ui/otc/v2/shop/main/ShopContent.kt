/*
 * Draws the essentials shop screen from an EssentialsViewState and sends user actions back through
 * callbacks. An error replaces everything else. Otherwise a search box sits above either search
 * results or the category list, chosen by a locally remembered flag. SearchBox reports search
 * opening on focus and closing on cancel, and ShopContent answers each change by sending a query
 * through onSearchQueryChanged. The Boolean passed to the item callbacks is true for the
 * search-results list and false for the category list.
 */
package com.rennolin.capsule.ui.otc.v2.shop.main

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.divider
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.search.CapsuleSearchBox
import com.rennolin.capsule.ui.core.LoadingScreen
import com.rennolin.capsule.ui.error.ErrorView
import com.rennolin.capsule.ui.otc.v2.shared.main.content.category.EssentialsCategoriesList
import com.rennolin.capsule.ui.otc.v2.shared.main.content.item.OTCItemList
import com.rennolin.capsule.ui.otc.v2.shared.main.content.item.OTCItemListStyle
import com.rennolin.capsule.ui.otc.v2.shared.main.viewmodel.EssentialsViewState
import com.module.analytic.analytics.EssentialsCategorySource
import com.module.core.models.otc.OTCItemWithQuantity

/**
 * Search-result items are reported with a null category name, and category items with the name the
 * list supplies. When onCategoryVisible or onItemVisible is null, visibility events are dropped.
 */
@Composable
fun ShopContent(
    viewState: EssentialsViewState,
    onCategoryClicked: (String, EssentialsCategorySource) -> Unit,
    onItemClicked: (OTCItemWithQuantity, String?) -> Unit,
    onItemQuantityChanged: (OTCItemWithQuantity, Boolean) -> Unit,
    onSearchQueryChanged: (String) -> Unit,
    onChatButtonClicked: () -> Unit,
    onCategoryVisible: ((String) -> Unit)? = null,
    onItemVisible: ((OTCItemWithQuantity, String?, Boolean) -> Unit)? = null,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Show error state if present; nothing else is drawn then
        viewState.errorDisplayModel?.let { error ->
            ErrorView(errorDisplayModel = error)
            // The divider keeps a line under the error view, and its test tag lets tests find the
            // error layout.
            Divider(
                modifier = Modifier.testTag("ErrorDivider"),
                color = MaterialTheme.colors.divider
            )
            // Box and let are inline, so this return leaves ShopContent itself. The column and the
            // loading overlay are then never drawn, even if isLoading is true.
            return
        }
        // The search box stays on top in both modes, and only the list below it swaps when search
        // mode changes.
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // Toggle state for search mode
            val isSearchOpen = remember { mutableStateOf(false) }

            // Search box
            SearchBox(
                query = viewState.searchQuery ?: "",
                onQueryChanged = onSearchQueryChanged,
                onSearchStateChanged = { opened ->
                    isSearchOpen.value = opened
                    // Clear search when closing, re-apply the current query when opening
                    if (!opened) {
                        // Closing sends an empty query, so search mode opens later with a cleared
                        // filter once the view state reflects it.
                        onSearchQueryChanged("")
                    } else {
                        // Opening resends the query the view state currently holds. Because focus
                        // can be gained again while search is open, this may run more than once
                        // with the same text.
                        onSearchQueryChanged(viewState.searchQuery ?: "")
                    }
                }
            )
            // This separates the search area from the list, on top of the divider that SearchBox
            // already draws under itself.
            Divider(color = CapsuleColorPalette.green10)

            // Conditional rendering based on search state
            if (isSearchOpen.value) {
                // Show search results list
                OTCItemList(
                    items = viewState.filteredResults,
                    onItemQuantityChanged = { item -> onItemQuantityChanged(item, true) },
                    onItemClicked = { item -> onItemClicked(item, null) },
                    showContactUsItem = true,
                    onChatButtonClicked = onChatButtonClicked,
                    onItemVisible = { item ->
                        onItemVisible?.invoke(item, null, true)
                    }
                )
            } else {
                // Show categories with items
                EssentialsCategoriesList(
                    style = OTCItemListStyle.essentialsStyle.copy(
                            contentPadding = PaddingValues(
                                horizontal = 20.dp,
                                vertical = 24.dp
                            )
                        ),
                    itemsByCategory = viewState.itemsByCategory,
                    onCategoryClicked = onCategoryClicked,
                    onCategoryVisible = onCategoryVisible,
                    onItemClicked = onItemClicked,
                    onItemQuantityChanged = { item -> onItemQuantityChanged(item, false) },
                    onItemVisible = { item, categoryName ->
                        onItemVisible?.invoke(item, categoryName, false)
                    },
                )
            }
        }

        // Show loading overlay if loading
        if (viewState.isLoading) {
            // This is declared after the Column inside the Box, so it draws over the lists and the
            // search box.
            LoadingScreen()
        }
    }
}

/**
 * Search mode opens when focus is gained, but losing focus does not close it. Only onCancel
 * reports false, so tapping elsewhere leaves the search results showing.
 */
@Composable
private fun SearchBox(
    query: String,
    onQueryChanged: (String) -> Unit,
    onSearchStateChanged: (Boolean) -> Unit
) {
    CapsuleSearchBox(
        modifier = Modifier
            .background(CapsuleColorPalette.green00)
            .padding(horizontal = 20.dp, vertical = 12.dp)
            .onFocusChanged { focusState ->
                if (focusState.hasFocus) {
                    // hasFocus is also true when a child of the search box holds focus, so focus
                    // inside the text field counts as opening search.
                    onSearchStateChanged(true)
                }
            },
        text = query,
        onCancel = {
            onSearchStateChanged(false)
        },
        onTextChanged = onQueryChanged,
        searchFieldBackgroundColor = Color.White,
        searchFieldShape = RoundedCornerShape(10.dp),
        searchFieldBorder = BorderStroke(1.dp, CapsuleColorPalette.green10)
    )
    // Every use of SearchBox gets this bottom divider, so callers do not need to add their own.
    Divider(color = CapsuleColorPalette.green10)
}

@Preview
@Composable
private fun ShopContentPreview() {
    CapsuleTheme {
    }
}
