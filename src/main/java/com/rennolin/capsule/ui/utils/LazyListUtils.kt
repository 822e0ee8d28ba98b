package com.rennolin.capsule.ui.utils

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

@Composable
/**
 * Registers a listener that fires [onItemVisible] for each item
 * when it becomes visible in the [LazyListState].
 *
 * This listener uses a [LaunchedEffect] coroutine to collect the current
 * list of visible items. It compares this list to the previous collection
 * to detect items that were not visible before and triggers the
 * callback for those newly visible items.
 *
 * @param onItemVisible Callback that takes the index of the visible item.
 */
fun LazyListState.addOnItemVisibleListener(onItemVisible: (Int) -> Unit) {
    // Holds the indexes from the previous pass and survives recomposition. It starts empty, so on
    // the first pass every initially visible item fires once.
    val visibleItems = remember { mutableSetOf<Int>() }
    val firstVisibleItemIndexState = remember {
        derivedStateOf { firstVisibleItemIndex }
    }
    val visibleItemsInfoState = remember {
        derivedStateOf { layoutInfo.visibleItemsInfo }
    }

    // Restarts when either key changes, so a scroll that alters the visible items without moving
    // the first index is still compared.
    LaunchedEffect(firstVisibleItemIndexState.value, visibleItemsInfoState.value) {
        val currentIndexes = visibleItemsInfoState.value.map { it.index }
        currentIndexes.forEach { index ->
            if (!visibleItems.contains(index)) {
                onItemVisible(index)
            }
        }
        // Replaces instead of accumulating, so an item that scrolls out and back in fires again.
        visibleItems.clear()
        visibleItems.addAll(currentIndexes)
    }
}

@Composable
fun LazyGridState.addOnItemVisibleListener(onItemVisible: (Int) -> Unit) {
    // Same rules as the list version: everything visible fires on the first pass, and re-entry
    // fires again.
    val visibleItems = remember { mutableSetOf<Int>() }
    val firstVisibleItemIndexState = remember {
        derivedStateOf { firstVisibleItemIndex }
    }
    val visibleItemsInfoState = remember {
        derivedStateOf { layoutInfo.visibleItemsInfo }
    }

    LaunchedEffect(firstVisibleItemIndexState.value, visibleItemsInfoState.value) {
        val currentIndexes = visibleItemsInfoState.value.map { it.index }
        currentIndexes.forEach { index ->
            if (!visibleItems.contains(index)) {
                onItemVisible(index)
            }
        }
        visibleItems.clear()
        visibleItems.addAll(currentIndexes)
    }
}
