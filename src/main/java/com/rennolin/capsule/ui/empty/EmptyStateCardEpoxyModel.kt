/*
 * Epoxy model that shows an EmptyState in the empty_state_card layout by passing it to
 * EmptyStateEpoxyViewHolder during bind. emptyState is lateinit, so it must be set before the
 * model is bound.
 */
package com.rennolin.capsule.ui.empty

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rennolin.capsule.R
import com.rennolin.capsule.core.EmptyState

@EpoxyModelClass
abstract class EmptyStateCardEpoxyModel : EpoxyModelWithHolder<EmptyStateEpoxyViewHolder>() {

    @EpoxyAttribute
    lateinit var emptyState: EmptyState

    override fun bind(holder: EmptyStateEpoxyViewHolder) {
        super.bind(holder)
        holder.bindEmptyState(emptyState)
    }

    override fun getDefaultLayout(): Int = R.layout.empty_state_card
}
