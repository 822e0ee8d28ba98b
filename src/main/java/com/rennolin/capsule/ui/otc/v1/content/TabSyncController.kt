/*
 * Keeps a tab selection and a lazy list in step, where headerIndices maps each tab index to the
 * list position of its header. Selecting a tab writes the shared selectedHeaderIndex and then
 * launches an animated scroll in coroutineScope. Construction scrolls to the initial selection.
 */
package com.rennolin.capsule.ui.otc.v1.content

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

 class TabSyncController internal constructor(
  val headerIndices: List<Int>,
  val selectedHeaderIndex: MutableState<Int>,
  val lazyListState: LazyListState,
  val coroutineScope: CoroutineScope
) {
  init {
    scrollToTabIndex(selectedHeaderIndex.value)
  }

   fun setSelectedHeaderIndexAndTryScroll(tabIndex: Int) {
    selectedHeaderIndex.value = tabIndex
    scrollToTabIndex(selectedHeaderIndex.value)
  }

  private fun scrollToTabIndex(tabIndex: Int): Boolean {
    // An out-of-range selection, or an empty mapping, returns false without scrolling.
    return if (isSelectedTabIndexValid()) {
      // launch returns at once, so true means a scroll was started, not that it finished.
      coroutineScope.launch {
        lazyListState.animateScrollToItem(headerIndices[tabIndex])
      }
      true
    } else {
      false
    }
  }

  private fun isSelectedTabIndexValid(): Boolean {
    return headerIndices.isNotEmpty() &&
            (selectedHeaderIndex.value in 0..headerIndices.lastIndex)
  }
}
