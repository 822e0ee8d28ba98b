/*
 * Epoxy model whose card is inflated from the family-members empty-state layout; only its
 * generated FamilyMemberEmptyStateCardEpoxyModel_ subclass gets instantiated.
 */
package com.rennolin.capsule.ui.accountinfo

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.utils.KotlinEpoxyHolder

abstract class FamilyMemberEmptyStateCardEpoxyModel :
    EpoxyModelWithHolder<FamilyMemberEmptyStateCardEpoxyModel.FamilyMemberEmptyStateViewHolder>() {
    override fun getDefaultLayout(): Int {
        return R.layout.family_members_empty_state_card
    }

    /**
     * Declares no view properties, so no model data is bound into the card.
     */
    class FamilyMemberEmptyStateViewHolder : KotlinEpoxyHolder()
}
