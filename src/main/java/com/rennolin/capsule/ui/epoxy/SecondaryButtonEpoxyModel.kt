/*
 * Mirrors the primary button row but uses a CapsuleOutlineViewButton inside
 * list_item_secondary_button. SecondaryButtonEpoxyModel_ is generated from the label and callback
 * attributes, and bind forwards both to the holder on each bind. The holder can also replace the
 * row's padding using dp values.
 */
package com.rennolin.capsule.ui.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.CapsuleOutlineViewButton
import com.rennolin.capsule.ui.utils.KotlinEpoxyHolder
import com.rennolin.capsule.ui.utils.dpToPx

@EpoxyModelClass
abstract class SecondaryButtonEpoxyModel : EpoxyModelWithHolder<SecondaryButtonEpoxyModel.ButtonViewHolder>() {
    @EpoxyAttribute
    lateinit var clickListener: () -> Unit

    @EpoxyAttribute
    lateinit var buttonText: String

    override fun getDefaultLayout(): Int = R.layout.list_item_secondary_button

    /**
     * clickListener and buttonText are lateinit, so a model added without either one throws when
     * it is bound.
     */
    override fun bind(holder: ButtonViewHolder) {
        super.bind(holder)

        holder.bindButtonText(buttonText, clickListener)
    }

    class ButtonViewHolder : KotlinEpoxyHolder() {
        private val button by bind<CapsuleOutlineViewButton>(R.id.secondary_button)

        fun bindButtonText(buttonText: String, clickListener: () -> Unit) {
            // The button gets a fresh lambda on every bind, and that lambda calls the listener
            // from that bind.
            button.onClick = { clickListener() }
            button.text = buttonText
        }

        fun overridePadding(leftDps: Int, topDps: Int, rightDps: Int, bottomDps: Int) {
            // Sets all four sides of the row root's padding, so any side that should stay must be
            // passed again. Each dpToPx result is truncated to Int.
            rootView.setPadding(
                dpToPx(rootView, leftDps).toInt(),
                dpToPx(rootView, topDps).toInt(),
                dpToPx(rootView, rightDps).toInt(),
                dpToPx(rootView, bottomDps).toInt()
            )
        }
    }
}
