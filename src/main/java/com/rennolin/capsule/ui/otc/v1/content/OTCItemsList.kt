/*
 * Builds the scrollable over-the-counter product list screen: a search box on top, then category
 * headers and product rows, each followed by a divider, then a contact prompt at the bottom.
 * OTCItemsList owns the list and decides through optionalStickyItem whether the search box is
 * pinned or scrolls away. Whether it is pinned depends on two things: the query text passed in by
 * the caller and a focus flag kept locally. The smaller composables draw one kind of row each, and
 * the previews feed them sample data.
 */
package com.rennolin.capsule.ui.otc.v1.content

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.rennolin.capsule.design.system.components.buttons.ButtonSize
import com.rennolin.capsule.design.system.components.buttons.CapsuleOutlinedButton
import com.rennolin.capsule.design.system.components.search.CapsuleSearchBox
import com.rennolin.capsule.ui.otc.v1.uimodels.OTCCategoryDisplayModel
import com.rennolin.capsule.ui.otc.v1.uimodels.OTCItemDisplayModel
import com.rennolin.capsule.ui.otc.v1.uimodels.OTCListItemDisplayModel
import com.rennolin.capsule.ui.showdoctor.content.CapsulePreviews
import com.module.core.models.otc.OTCItem
import com.module.api.data.utils.utils.VerticalSpacer

/**
 * Stateless over the query: the caller holds searchQuery and must send back what
 * onSearchQueryChanged reports, otherwise typed text never shows in the box.
 */
@Composable
fun OTCItemsList(
    listState: LazyListState = rememberLazyListState(),
    items: List<OTCListItemDisplayModel>,
    onAddToBagClicked: (OTCItemDisplayModel) -> Unit,
    onUpdateQuantityClicked: (OTCItemDisplayModel) -> Unit,
    searchQuery: String,
    onSearchQueryChanged: (String) -> Unit,
    onSearchFocusChanged: () -> Unit = {},
    onContactUsClicked: () -> Unit,
) {
    // Held with remember, not rememberSaveable, so the focus flag resets to false when the
    // composition is recreated.
    var isSearchFocused by remember { mutableStateOf(false) }
    // The list has these entries in order: the search entry, one entry per element of items, and
    // the contact-us entry.
    LazyColumn(
        modifier = Modifier,
        state = listState
    ) {
        // The search box stays pinned while it is in use
        optionalStickyItem(
            sticky = searchQuery.isNotEmpty() || isSearchFocused,
            content = {
                OTCSearchItem(
                    modifier = Modifier.onFocusChanged {
                        // onFocusChanged fires on both gaining and losing focus, so
                        // onSearchFocusChanged is called in either direction and gets no argument
                        // saying which one.
                        isSearchFocused = it.hasFocus
                        onSearchFocusChanged()
                    },
                    text = searchQuery,
                    onTextChanged = onSearchQueryChanged
                )
            }
        )
        // Any element that is neither a category nor a product draws nothing except its divider.
        items(items) { item ->
            when (item) {
                is OTCCategoryDisplayModel -> OTCCategoryListItem(item)
                is OTCItemDisplayModel -> {
                    // The add-to-bag callback is bound to this item here, while the quantity
                    // callback is passed through unchanged.
                    OTCItem(
                        item,
                        onAddToBagClicked = { onAddToBagClicked(item) },
                        onUpdateQuantityClicked = onUpdateQuantityClicked
                    )
                }
            }
            // A divider follows every entry, categories included, so the last row is also
            // separated from the contact-us block.
            Divider()
        }
        item {
            OTCContactUsItem(onContactUsClicked)
        }
    }
}

/**
 * The opt-in is needed because stickyHeader is an experimental API in this foundation version.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.optionalStickyItem(
    sticky: Boolean,
    content: @Composable LazyItemScope.() -> Unit
) {
    // Choosing between stickyHeader and item on each composition lets the same content switch
    // between pinned and scrolling as the sticky condition changes.
    if (sticky) stickyHeader { content() }
    else item(content = content)
}

@Composable
internal fun OTCSearchItem(
    modifier: Modifier = Modifier,
    text: String?,
    onTextChanged: (String) -> Unit
) {
    // A null text is shown as an empty field, because of orEmpty.
    CapsuleSearchBox(
        modifier = modifier
            .background(CapsuleColorPalette.green10)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        text = text.orEmpty(),
        onTextChanged = onTextChanged,
        searchFieldShape = RoundedCornerShape(12.dp),
    )
}

@Composable
internal fun OTCCategoryListItem(
    category: OTCCategoryDisplayModel
) {
    Text(
        text = category.name.uppercase(),
        modifier = Modifier
            .fillMaxWidth()
            .background(CapsuleColorPalette.green00)
            .padding(horizontal = 24.dp, vertical = 8.dp),
        color = CapsuleColorPalette.blue50,
        style = CapsuleTypography.overline,
    )
}

@Composable
internal fun OTCContactUsItem(
    onContactUsClicked: () -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = 48.dp, vertical = 56.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The wide horizontal padding together with centred alignment makes this heading wrap into
        // a narrow centred block.
        Text(
            text = stringResource(id = R.string.otc_cant_find_something),
            textAlign = TextAlign.Center,
            style = CapsuleTypography.heading4
        )
        VerticalSpacer(height = 24.dp)
        CapsuleOutlinedButton(
            size = ButtonSize.MEDIUM,
            onClick = onContactUsClicked,
            text = stringResource(id = R.string.chat_with_us),
            modifier = Modifier
        )
    }
}

@CapsulePreviews
@Composable
private fun OTCSearchItemPreview() {
    CapsuleTheme {
        OTCSearchItem(text = "Hellooo") { /* Do Nothing */ }
    }
}


@CapsulePreviews
@Composable
private fun OTCCategoryListItemPreview() {
    CapsuleTheme {
        Column {
            // Mixed-case and upper-case names are previewed together to show that both end up
            // looking the same.
            OTCCategoryListItem(category = OTCCategoryDisplayModel(name = "Some Category"))
            OTCCategoryListItem(
                category = OTCCategoryDisplayModel(name = "SOME UPPERCASE CATEGORY")
            )
        }
    }
}
@CapsulePreviews
@Composable
private fun OTCContactUsItemPreview() {
    CapsuleTheme {
        OTCContactUsItem(onContactUsClicked = { /* Do Nothing */ })
    }
}

@CapsulePreviews
@Composable
private fun OTCItemsListPreview() {
    CapsuleTheme {
        // Uses an empty query and the default unfocused state, so the search box here is a normal,
        // non-sticky entry.
        OTCItemsList(
            items = listOf(
                OTCCategoryDisplayModel(name = "Some category"),
                OTCItemDisplayModel(
                    OTCItem(
                        "1", "This is medicine name", "", null, 75.00f, 10, 1, emptyList(),
                        "https://assets.example/medicine.svg", null, null, null, null
                    ),
                    1,
                    false
                )
            ),
            onAddToBagClicked = { /* Do Nothing */ },
            onUpdateQuantityClicked = { /* Do Nothing */ },
            searchQuery = "",
            onSearchQueryChanged = { /* Do Nothing */ },
            onContactUsClicked = { /* Do Nothing */ }
        )
    }
}
