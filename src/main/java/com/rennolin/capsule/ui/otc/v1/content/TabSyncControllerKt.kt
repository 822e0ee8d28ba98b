/*
 * Tracks scrolling of the controller's lazy list and writes into selectedHeaderIndex the position,
 * among its sorted header indices, of the header covering the first visible item, only when that
 * position changes.
 */
package com.rennolin.capsule.ui.otc.v1.content

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

@Composable
fun ListChangesWithTabSync(tabSyncController: TabSyncController) {
    val lazyListState = tabSyncController.lazyListState
    val headerIndices = tabSyncController.headerIndices
    val index = tabSyncController.selectedHeaderIndex
    val items = headerIndices.sorted()

    LaunchedEffect(lazyListState, headerIndices) {
        snapshotFlow { lazyListState.firstVisibleItemIndex }
            // Position of the last header at or before the first visible item
            .map { currentIndex ->
                var result = items.lastIndex
                // With headers 0, 5, 10 and first visible item 7, the loop breaks at i = 2 and
                // yields 1; past the last header, or with no headers (-1), lastIndex stands.
                for (i in items.indices) {
                    if (currentIndex < items[i]) {
                        result = (i - 1).coerceAtLeast(0)
                        break
                    }
                }
                result
            }
            .distinctUntilChanged()
            .collectLatest { index.value = it }
    }
}
