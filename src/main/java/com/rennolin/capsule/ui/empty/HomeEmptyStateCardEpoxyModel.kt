/*
 * Epoxy model that binds an EmptyState into the home_empty_state_card layout through the shared
 * EmptyStateEpoxyViewHolder. Because emptyState is lateinit, it must be set before bind.
 */
package com.rennolin.capsule.ui.empty

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rennolin.capsule.R
import com.rennolin.capsule.core.EmptyState

@EpoxyModelClass
abstract class HomeEmptyStateCardEpoxyModel : EpoxyModelWithHolder<EmptyStateEpoxyViewHolder>() {

    @EpoxyAttribute
    lateinit var emptyState: EmptyState

    override fun bind(holder: EmptyStateEpoxyViewHolder) {
        super.bind(holder)
        holder.bindEmptyState(emptyState)
    }

    override fun getDefaultLayout(): Int = R.layout.home_empty_state_card
}
