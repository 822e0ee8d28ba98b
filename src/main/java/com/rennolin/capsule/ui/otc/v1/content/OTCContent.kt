/*
 * Renders the over-the-counter catalogue screen as a row of category tabs above a scrolling item
 * list, with a loading screen and an error view added when requested. The view-model overload
 * collects the view state and turns it into plain values and callbacks for the stateless overload.
 * The stateless overload owns the list scroll state and the selected header index, and shares them
 * with a TabSyncController. That controller is built from the positions of category headings in
 * the item list, shifted by one, and is also handed to ListChangesWithTabSync. Dragging the list
 * or tapping a tab clears keyboard focus.
 */
package com.rennolin.capsule.ui.otc.v1.content

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalFocusManager
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.core.LoadingScreen
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.error.ErrorView
import com.rennolin.capsule.ui.showdoctor.content.CapsulePreviews
import com.rennolin.capsule.ui.otc.v1.OTCViewModel
import com.rennolin.capsule.ui.otc.v1.uimodels.OTCCategoryDisplayModel
import com.rennolin.capsule.ui.otc.v1.uimodels.OTCItemDisplayModel
import com.rennolin.capsule.ui.otc.v1.uimodels.OTCListItemDisplayModel
import com.module.core.models.CartItems
import com.module.core.models.otc.OTCItem
import com.module.core.models.otc.OTCItemBadge
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Composable
fun OTCContent(viewModel: OTCViewModel) {
    val viewState by viewModel.viewState.collectAsState()
    // Tabs receive only category names, so a tapped name is mapped back to its category below; if
    // two categories share a name the first wins, and a name with no match is ignored.
    val tabCategories = viewState.categories.map { it.name }

    OTCContent(
        isLoading = viewState.displayProgressBar,
        categories = tabCategories,
        onCategoryClicked = { category ->
            val tabCategory = viewState.categories.firstOrNull { it.name == category }
            tabCategory?.let(viewModel::onCategoryClicked)
        },
        items = viewState.otcItems,
        onAddToBagClicked = viewModel::onAddToBagClicked,
        onUpdateQuantityClicked = viewModel::updateOTCQuantity,
        searchQuery = viewState.filterText,
        onSearchQueryChanged = viewModel::search,
        onContactUsClicked = viewModel::contactUsClicked,
        error = viewState.errorState,
    )
}

@Composable
fun OTCContent(
    isLoading: Boolean,
    categories: List<String>,
    onCategoryClicked: (String) -> Unit,
    items: List<OTCListItemDisplayModel>,
    onAddToBagClicked: (OTCItemDisplayModel) -> Unit,
    onUpdateQuantityClicked: (OTCItemDisplayModel) -> Unit,
    searchQuery: String,
    onSearchQueryChanged: (String) -> Unit,
    onContactUsClicked: () -> Unit,
    error: ErrorDisplayModel?,
) {

    val localFocusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberLazyListState()

    // Value 0 means no tab is selected, and tab i is stored as i + 1, so the tab row and the
    // controller agree on one numbering.
    val selectedHeaderIndex: MutableState<Int> = remember {
        mutableIntStateOf(0)
    }
    // Index 0 is not a category heading, so we append it manually to the indices as a constant.
    val headerIndices = listOf(0) + items.mapIndexedNotNull { index, widget ->
        if (widget is OTCCategoryDisplayModel) index + 1 else null // Add 1 to align with selected tab
    }
    // Keyed on headerIndices, which compares as list contents, so recomposing with the same
    // heading positions keeps the controller while a changed list builds a new one. For items
    // [heading, item, heading, item, item], headings sit at 0 and 2, giving headerIndices [0, 1,
    // 3].
    val tabSyncController = remember(headerIndices) {
        TabSyncController(
            headerIndices = headerIndices,
            selectedHeaderIndex = selectedHeaderIndex,
            lazyListState = scrollState,
            coroutineScope = coroutineScope,
        )
    }

    ListChangesWithTabSync(tabSyncController)

    // Collection is restarted only if the list state's interaction source changes. Every drag
    // interaction, whether start, stop or cancel, clears focus, so scrolling the list dismisses
    // the search field's keyboard.
    LaunchedEffect(key1 = scrollState.interactionSource) {
        scrollState.interactionSource.interactions.collectLatest {
            if (it is DragInteraction) {
                localFocusManager.clearFocus()
            }
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A tap first clears focus, then reports the category upward, then moves the selection and
        // possibly the list using the shifted index.
        OTCCategoriesTabs(
            categories = categories,
            onCategoryClicked = { index, category ->
                localFocusManager.clearFocus()
                onCategoryClicked(category)
                tabSyncController.setSelectedHeaderIndexAndTryScroll(index + 1) // Add 1 to align with selected tab
            },
            selectedTabIndex = if (selectedHeaderIndex.value == 0) null else selectedHeaderIndex.value - 1, // Subtract 1 to align with selected tab
        )
        OTCItemsList(
            listState = scrollState,
            items = items,
            onAddToBagClicked = onAddToBagClicked,
            onUpdateQuantityClicked = onUpdateQuantityClicked,
            searchQuery = searchQuery,
            onSearchQueryChanged = { query ->
                onSearchQueryChanged(query)
                // If the length is less than the previous, we can assume there was a removal and we need to scroll back to the top.
                if (query.length < searchQuery.length) {
                    coroutineScope.launch {
                        scrollState.scrollToItem(index = 0)
                    }
                }
            },
            onContactUsClicked = onContactUsClicked,
        )
    }

    // The loading and error checks are independent, so both screens are added when loading is on
    // and an error is present.
    if (isLoading) {
        LoadingScreen()
    }

    if (error != null) {
        ErrorView(error)
    }
}

/**
 * Shows the stateless overload with fixed sample data, an empty cart and no-op callbacks.
 */
@CapsulePreviews
@Composable
fun OTCContentPreview() {
    val cartItems = CartItems(emptySet(), emptyMap())
    val unAvailableReasonList = listOf("Unavailable reason")
    val ImageUrlList = listOf("imageURL")
    val badge = OTCItemBadge(id = "badgeId", name = "badgeName")
    // Base item that each list entry copies with its own id and name.
    val item = OTCItem(
        id = "id",
        name = "name",
        description = "description",
        dosage = "dosage",
        price = 10.00f,
        maxQuantity = 10,
        minQuantity = 1,
        unavailableReasons = unAvailableReasonList,
        imageURL = "imageURL",
        imageURLs = ImageUrlList,
        pharmacistNotes = "pharmacistNotes",
        activeIngredients = "activeIngredients",
        badge = badge,
    )
    val categories = listOf("Allergy", "Cough, cold & flu", "Pain & fever")
    // Headings and products are interleaved so that each product falls under the heading before
    // it.
    val items = listOf<OTCListItemDisplayModel>(
        OTCCategoryDisplayModel(categories[0]),
        OTCItemDisplayModel.fromOTCItem(item = item.copy(id = "1", name = "Flonase Allergy Relief"), cartItems = cartItems),
        OTCCategoryDisplayModel(categories[1]),
        OTCItemDisplayModel.fromOTCItem(item = item.copy(id = "2", name = "Cepacol Sore Throat"), cartItems = cartItems),
        OTCItemDisplayModel.fromOTCItem(item = item.copy(id = "3", name = "Mucinex Extended"), cartItems = cartItems),
    )

    CapsuleTheme {
        OTCContent(
            isLoading = false,
            categories = categories,
            onCategoryClicked = {},
            items = items,
            onAddToBagClicked = {},
            onUpdateQuantityClicked = {},
            searchQuery = "",
            onSearchQueryChanged = {},
            onContactUsClicked = {},
            error = null,
        )
    }
}
