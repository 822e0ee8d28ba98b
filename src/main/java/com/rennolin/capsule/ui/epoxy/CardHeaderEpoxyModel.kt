/*
 * Shows one header string in a card header row. Epoxy generates CardHeaderEpoxyModel_ from the
 * headerText attribute, and bind copies that string into the holder's TextView.
 */
package com.rennolin.capsule.ui.epoxy

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.utils.KotlinEpoxyHolder

@EpoxyModelClass
abstract class CardHeaderEpoxyModel : EpoxyModelWithHolder<CardHeaderEpoxyModel.CardHeaderViewHolder>() {
    @EpoxyAttribute
    lateinit var headerText: String

    override fun getDefaultLayout(): Int = R.layout.list_item_card_header

    /**
     * headerText is lateinit, so it must be set on the model before bind, or reading it throws.
     */
    override fun bind(holder: CardHeaderViewHolder) {
        super.bind(holder)
        holder.bindHeaderText(headerText)
    }

    class CardHeaderViewHolder : KotlinEpoxyHolder() {
        /**
         * Resolved through the KotlinEpoxyHolder bind delegate from the header_text id.
         */
        private val headerTextView by bind<TextView>(R.id.header_text)

        fun bindHeaderText(headerText: String) {
            headerTextView.text = headerText
        }
    }
}
