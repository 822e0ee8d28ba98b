/*
 * Shows a single add-family-member row and forwards taps on its button to the callback passed to
 * the model's constructor. bind hands that callback to the holder, which attaches it to the button
 * through setDebounceClickListener each time the row is bound.
 */
package com.rennolin.capsule.ui.transfermedication.patient.epoxy

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.utils.KotlinEpoxyHolder
import com.module.bff.util.setDebounceClickListener

abstract class AddFamilyMemberEpoxyModel(
    private val onAddFamilyMemberClicked: () -> Unit
) : EpoxyModelWithHolder<AddFamilyMemberEpoxyModel.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        holder.bindView(onAddFamilyMemberClicked)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.list_item_add_family_member
    }

    class ViewHolder : KotlinEpoxyHolder() {

        private val addFamilyMemberButton by bind<TextView>(R.id.add_family_member_button)

        fun bindView(
            onAddFamilyMemberClicked: () -> Unit
        ) {
            addFamilyMemberButton.setDebounceClickListener {
                onAddFamilyMemberClicked()
            }
        }
    }
}
