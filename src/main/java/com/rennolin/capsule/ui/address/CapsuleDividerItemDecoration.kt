/*
 * Draws a divider drawable beneath RecyclerView rows across the padded width, loading the drawable
 * once and reusing it on every draw pass.
 */
package com.rennolin.capsule.ui.address

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.rennolin.capsule.R

class CapsuleDividerItemDecoration(context: Context, @DrawableRes drawableId: Int = R.drawable.divider_green_10): RecyclerView.ItemDecoration() {

    private val drawable: Drawable?

    init {
        drawable = ContextCompat.getDrawable(context, drawableId)
    }

    /**
     * Draws a divider under each attached child except the one bound to the last adapter item, so
     * none follows the last item. A missing drawable draws nothing.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        // Without an adapter there is no item count to find the last item, so nothing is drawn.
        parent.adapter?.let {
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                parent.getChildAt(i)?.let { child ->
                    if (parent.getChildAdapterPosition(child) == it.itemCount - 1) return@let
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    // No getItemOffsets override reserves space, so the divider overlaps whatever
                    // lies below the child's bottom margin.
                    val top = child.bottom + params.bottomMargin
                    val bottom = top + (drawable?.intrinsicHeight ?: 0)
                    drawable?.setBounds(left, top, right, bottom)
                    drawable?.draw(c)
                }
            }
        }
    }
}
