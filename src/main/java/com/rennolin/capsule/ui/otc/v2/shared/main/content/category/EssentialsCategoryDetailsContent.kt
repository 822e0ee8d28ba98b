/*
 * Renders a detail screen for one essentials category, with an optional top bar, an optional
 * search box, a list of items, an optional sticky call-to-action, and a loading overlay on top. A
 * local search-open flag drives the screen. While search is open, the top bar hides and the list
 * shows search results instead of category results. A contact item is also added, and the list
 * callbacks get a null category with isSearching set to true. The search box sets this flag on
 * focus or cancel and pushes the matching query back through onSearchQueryChanged.
 */
package com.rennolin.capsule.ui.otc.v2.shared.main.content.category

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.appbar.CapsuleCenteredTopBar
import com.rennolin.capsule.design.system.components.appbar.TopBarAction
import com.rennolin.capsule.design.system.components.search.CapsuleSearchBox
import com.rennolin.capsule.ui.core.LoadingScreen
import com.rennolin.capsule.ui.otc.v2.shared.main.content.item.OTCItemList
import com.rennolin.capsule.ui.otc.v2.shared.main.viewmodel.EssentialsViewState
import com.module.core.models.otc.OTCItemWithQuantity

@Composable
fun EssentialsCategoryDetailsContent(
    viewState: EssentialsViewState,
    showAppBar: Boolean,
    onBackButtonClicked: () -> Unit,
    onItemClicked: (OTCItemWithQuantity, selectedCategory: String?) -> Unit,
    onItemQuantityChanged: (OTCItemWithQuantity, isSearching: Boolean) -> Unit,
    showSearch: Boolean,
    onSearchQueryChanged: (String?) -> Unit,
    onChatButtonClicked: () -> Unit,
    stickyCTAContent: (@Composable ColumnScope.() -> Unit)? = null,
    backgroundColor: Color = CapsuleColorPalette.green00,
    onItemVisible: ((OTCItemWithQuantity, selectedCategory: String?, isSearching: Boolean) -> Unit)? = null
) {
    // Box stacks its children, so the loading screen drawn after the Column covers the whole
    // content.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
        ) {
            // The flag lives only in this composition and is not part of viewState. remember keeps
            // it across recompositions, but it is not saved across configuration changes.
            val isSearchOpen = remember { mutableStateOf(false) }

            if (showAppBar) {
                // The top bar animates out when search opens and back in when it closes. This
                // happens only if showAppBar is true.
                AnimatedVisibility(!isSearchOpen.value) {
                    AppBar(viewState.selectedCategory, onBackButtonClicked)
                }
            }

            if (showSearch) {
                // The trailing lambda runs on focus (true) or cancel (false). It records the new
                // state, then re-sends the query.
                SearchBox(
                    backgroundColor,
                    viewState.searchQuery,
                    onSearchQueryChanged
                ) { isSearching ->
                    isSearchOpen.value = isSearching
                    // Opening search restores the current query, closing it clears the query
                    onSearchQueryChanged(if (isSearching) viewState.searchQuery ?: "" else "")
                }
            }

            // weight(1f) gives the list all the height left over, so the sticky content below
            // stays visible at the bottom of the Column.
            Box(modifier = Modifier.weight(1f)) {

                // During search the category is passed as null, so clicks and visibility events
                // are not tied to the category shown before search opened.
                val selectedCategory =
                    if (isSearchOpen.value.not()) viewState.selectedCategory else null
                val resultList =
                    if (isSearchOpen.value) viewState.filteredResults else viewState.filteredResultsByCategory

                // These lambdas read isSearchOpen.value when an event fires, not when the list is
                // composed. Each event therefore reports the search state current at that moment.
                OTCItemList(
                    items = resultList,
                    onItemQuantityChanged = { item -> onItemQuantityChanged(item, isSearchOpen.value) },
                    onItemClicked = { item -> onItemClicked(item, selectedCategory) },
                    showContactUsItem = isSearchOpen.value,
                    onChatButtonClicked = onChatButtonClicked,
                    onItemVisible = { item ->
                        onItemVisible?.invoke(item, selectedCategory, isSearchOpen.value)
                    }
                )
            }

            // This is called with the Column as receiver, so the content is placed below the list
            // inside the same column.
            stickyCTAContent?.invoke(this)

        }

        if (viewState.isLoading) {
            LoadingScreen()
        }
    }

}

@Composable
private fun AppBar(selectedCategory: String?, onBackButtonClicked: () -> Unit) {
    // A null category gives a null title, and any other category is shown in upper case.
    CapsuleCenteredTopBar(
        title = selectedCategory?.uppercase(),
        leadingIcon = TopBarAction(iconRes = R.drawable.ic_back_arrow, onBackButtonClicked),
        backgroundColor = Color.White
    )
}

@Composable
private fun SearchBox(
    backgroundColor: Color,
    searchQuery: String?,
    onSearchQueryChanged: (String?) -> Unit,
    onStateChanged: (isSearching: Boolean) -> Unit
) {
    CapsuleSearchBox(
        Modifier
            .background(backgroundColor)
            .padding(horizontal = 20.dp, vertical = 12.dp)
            .onFocusChanged { focusState ->
                if (focusState.hasFocus) {
                    onStateChanged(true)
                }
            },
        text = searchQuery ?: "",
        onTextChanged = onSearchQueryChanged,
        onCancel = { onStateChanged(false) },
        searchFieldShape = RoundedCornerShape(10.dp),
        searchFieldBorder = BorderStroke(1.dp, CapsuleColorPalette.green10),
        searchFieldBackgroundColor = Color.White,
    )
    // The divider sits directly under the padded search field and separates it from the list.
    Divider(color = CapsuleColorPalette.green10)
}

@Preview
@Composable
private fun ShopCategoryDetailsContentPreview() {
    CapsuleTheme {
    }
}

@Preview
@Composable
private fun UpsellEssentialsCategoryDetailsContentPreview() {
    CapsuleTheme {
    }
}
