/*
 * Fills an empty-state view from an EmptyState and can change the root view's outer margins.
 * bindEmptyState sets icon visibility and image and turns the message into text with the root
 * view's context. overrideMargin converts dp values to pixels and puts the layout params back on
 * the view.
 */
package com.rennolin.capsule.ui.empty

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.rennolin.capsule.R
import com.rennolin.capsule.core.EmptyState
import com.rennolin.capsule.ui.utils.KotlinEpoxyHolder
import com.rennolin.capsule.ui.utils.dpToPx
import com.rennolin.capsule.ui.utils.visibleIf
import com.module.api.data.utils.utils.getValue

class EmptyStateEpoxyViewHolder : KotlinEpoxyHolder() {

    private val iconImageView by bind<ImageView>(R.id.empty_image_view)
    private val descriptionTextView by bind<TextView>(R.id.empty_description)

    fun bindEmptyState(emptyState: EmptyState) {
        iconImageView.visibleIf(emptyState.showIcon)
        // A null iconRes leaves the image the view already holds.
        emptyState.iconRes?.let { iconImageView.setImageResource(it) }
        descriptionTextView.text = emptyState.message.getValue(rootView.context)
    }

    fun overrideMargin(
        leftDps: Int,
        topDps: Int,
        rightDps: Int,
        bottomDps: Int,
    ) {
        val view = rootView
        val params = view.layoutParams as ViewGroup.LayoutParams
        // Margins only apply when the parent provides margin layout params
        (params as? ViewGroup.MarginLayoutParams)?.setMargins(
            dpToPx(rootView, leftDps).toInt(),
            dpToPx(rootView, topDps).toInt(),
            dpToPx(rootView, rightDps).toInt(),
            dpToPx(rootView, bottomDps).toInt(),
        )
        // Setting the params again makes the view use the changed margins on its next layout.
        view.layoutParams = params
    }
}
