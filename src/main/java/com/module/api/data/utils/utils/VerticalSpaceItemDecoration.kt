/*
 * Spaces RecyclerView items apart with a bottom offset, skipping the last item.
 */
package com.module.api.data.utils.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [verticalSpaceHeight] pixels below every item but the last.
 */
class VerticalSpaceItemDecoration(
    private val verticalSpaceHeight: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Example: with 4 items, positions 0 to 2 get the space and 3 none; a view with
        // NO_POSITION gets none.
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            outRect.bottom = verticalSpaceHeight
        }
    }
}
