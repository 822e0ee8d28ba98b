/*
 * Epoxy model for the plain empty_state layout. It shares EmptyStateEpoxyViewHolder with the card
 * models and differs from them only in the layout it returns.
 */
package com.rennolin.capsule.ui.empty

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rennolin.capsule.R
import com.rennolin.capsule.core.EmptyState

@EpoxyModelClass
abstract class EmptyStateEpoxyModel : EpoxyModelWithHolder<EmptyStateEpoxyViewHolder>() {

    @EpoxyAttribute
    lateinit var emptyState: EmptyState

    override fun bind(holder: EmptyStateEpoxyViewHolder) {
        super.bind(holder)
        holder.bindEmptyState(emptyState)
    }

    override fun getDefaultLayout(): Int = R.layout.empty_state
}
