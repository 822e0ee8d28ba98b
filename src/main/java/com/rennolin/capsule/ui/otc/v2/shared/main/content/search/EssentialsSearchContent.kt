/*
 * Builds the search view of the essentials screen. It shows a search box, a divider and a list of
 * the filtered items, with an optional sticky call-to-action slot pinned at the bottom. The
 * displayed query and results come from EssentialsViewState, and every user action is forwarded to
 * the caller's callbacks rather than handled here. Keyboard focus moves to the search box when the
 * view first appears.
 */
package com.rennolin.capsule.ui.otc.v2.shared.main.content.search

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.search.CapsuleSearchBox
import com.rennolin.capsule.ui.otc.v2.shared.main.content.item.OTCItemList
import com.rennolin.capsule.ui.otc.v2.shared.main.viewmodel.EssentialsViewState
import com.module.core.models.otc.OTCItemWithQuantity

/**
 * The second argument of onItemClicked is always null when called from this view.
 */
@Composable
fun EssentialsSearchContent(
    viewState: EssentialsViewState,
    onItemClicked: (OTCItemWithQuantity, String?) -> Unit,
    onItemQuantityChanged: (OTCItemWithQuantity) -> Unit,
    onSearchQueryChanged: (String) -> Unit,
    onChatButtonClicked: () -> Unit,
    stickyCTAContent: (@Composable ColumnScope.() -> Unit)? = null,
    backgroundColor: Color = CapsuleColorPalette.green00,
    onItemVisible: ((OTCItemWithQuantity) -> Unit)? = null,
) {
    // remember keeps one FocusRequester across recompositions, so the effect and the modifier
    // below use the same instance.
    val requester = remember { FocusRequester() }

    // Focus the search box as soon as the content is shown
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once per entry into composition. It runs after the
        // focusRequester modifier is attached.
        requester.requestFocus()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
    ) {
        // weight(1f) gives this column whatever height remains after the sticky content is
        // measured, so the CTA stays at the bottom and the list fills the space above it.
        Column(
            modifier = Modifier
                .weight(1f),
        ) {
            // A null query is shown as an empty field. Typed text goes only to
            // onSearchQueryChanged, and the field shows what comes back in viewState.
            CapsuleSearchBox(
                text = viewState.searchQuery ?: "",
                onTextChanged = onSearchQueryChanged,
                searchFieldBackgroundColor = Color.White,
                searchFieldShape = RoundedCornerShape(10.dp),
                searchFieldBorder = BorderStroke(
                    width = 1.dp,
                    color = CapsuleColorPalette.green10,
                ),
                modifier = Modifier
                    .background(backgroundColor)
                    .padding(
                        horizontal = 20.dp,
                        vertical = 12.dp,
                    )
                    .focusRequester(requester),
            )
            Divider(
                color = CapsuleColorPalette.green10,
            )
            // Item clicks are adapted to the two-argument callback, and the contact-us entry is
            // always shown.
            OTCItemList(
                items = viewState.filteredResults,
                onItemQuantityChanged = onItemQuantityChanged,
                onItemClicked = { onItemClicked(it, null) },
                showContactUsItem = true,
                onChatButtonClicked = onChatButtonClicked,
                onItemVisible = onItemVisible,
            )
        }
        // This is invoked with the outer ColumnScope as its receiver. When it is null, nothing is
        // drawn and the inner column takes the full height.
        stickyCTAContent?.invoke(this)
    }
}

@Preview
@Composable
private fun EssentialsSearchContentPreview() {
    CapsuleTheme {
    }
}
