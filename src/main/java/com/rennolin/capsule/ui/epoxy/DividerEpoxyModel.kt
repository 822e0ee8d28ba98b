/*
 * Supplies a divider row that has no attributes. Its holder offers overridePadding, which passes
 * four dp values through dpToPx and sets the results as the root view's padding.
 */
package com.rennolin.capsule.ui.epoxy

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.utils.KotlinEpoxyHolder
import com.rennolin.capsule.ui.utils.dpToPx

@EpoxyModelClass
abstract class DividerEpoxyModel : EpoxyModelWithHolder<DividerEpoxyModel.DividerEpoxyModelViewHolder>() {
    override fun getDefaultLayout(): Int = R.layout.list_item_divider

    class DividerEpoxyModelViewHolder : KotlinEpoxyHolder() {
        /**
         * Every side is set on each call, so a side that should stay the same must be passed
         * again. Each result is truncated to Int.
         */
        fun overridePadding(leftDps: Int, topDps: Int, rightDps: Int, bottomDps: Int) {
            rootView.setPadding(
                dpToPx(rootView, leftDps).toInt(),
                dpToPx(rootView, topDps).toInt(),
                dpToPx(rootView, rightDps).toInt(),
                dpToPx(rootView, bottomDps).toInt()
            )
        }
    }
}
